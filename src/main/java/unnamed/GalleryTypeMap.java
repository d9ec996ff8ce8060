/*
 * Both tables are indexed by a MediaType ordinal: IMAGE maps to 1, VIDEO to 2, and any other
 * constant keeps Java's default of 0. Sizing each table from values().length leaves a slot for
 * every constant.
 */
package unnamed;

import com.velnebex.kiviremote.presentation.home.gallery.GalleryFragment;

// Maps gallery media types to switch case indices.
public final class GalleryTypeMap {

    public static final int[] MEDIA_TYPE_SWITCH_MAP = new int[GalleryFragment.MediaType.values().length];
    /**
     * Assigned in the static block below, with the same contents as the first table.
     */
    public static final int[] MEDIA_TYPE_SWITCH_MAP_ALT;

    static {
        MEDIA_TYPE_SWITCH_MAP[GalleryFragment.MediaType.IMAGE.ordinal()] = 1;
        MEDIA_TYPE_SWITCH_MAP[GalleryFragment.MediaType.VIDEO.ordinal()] = 2;
        MEDIA_TYPE_SWITCH_MAP_ALT = new int[GalleryFragment.MediaType.values().length];
        MEDIA_TYPE_SWITCH_MAP_ALT[GalleryFragment.MediaType.IMAGE.ordinal()] = 1;
        MEDIA_TYPE_SWITCH_MAP_ALT[GalleryFragment.MediaType.VIDEO.ordinal()] = 2;
    }

}

package unnamed;

import com.velnebex.kiviremote.presentation.home.gallery.GalleryMedia;

// Maps gallery media types to switch case indices.
public final class GalleryTypeMap {

    /**
     * Entries start at 1 because every unlisted MediaType keeps the default 0.
     */
    public static final int[] MEDIA_TYPE_SWITCH_MAP = new int[GalleryMedia.MediaType.values().length];
    public static final int[] MEDIA_TYPE_SWITCH_MAP_ALT;

    static {
        MEDIA_TYPE_SWITCH_MAP[GalleryMedia.MediaType.IMAGE.ordinal()] = 1;
        MEDIA_TYPE_SWITCH_MAP[GalleryMedia.MediaType.VIDEO.ordinal()] = 2;
        // Same mapping as above, kept as a separate array.
        MEDIA_TYPE_SWITCH_MAP_ALT = new int[GalleryMedia.MediaType.values().length];
        MEDIA_TYPE_SWITCH_MAP_ALT[GalleryMedia.MediaType.IMAGE.ordinal()] = 1;
        MEDIA_TYPE_SWITCH_MAP_ALT[GalleryMedia.MediaType.VIDEO.ordinal()] = 2;
    }

}

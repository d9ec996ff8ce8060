/*
 * Shows four pages (remote, touchpad, apps, media) in a view pager with icon-only tabs, plus a
 * search bar that forwards typed text and keys to the view model. onViewCreated gets the view
 * model, then subscribes to bus events, then sets up the tabs, and last wires the search listeners
 * and restores the saved page. Selecting a tab writes its position to AppPreferences and switches
 * the host activity between remote and apps mode. The searchActive flag tracks whether the search
 * bar replaces the pager, and a back press closes the search bar while it is open.
 */
package com.velnebex.kiviremote.presentation.home.main;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.velnebex.kiviremote.App;
import com.velnebex.kiviremote.R;
import com.velnebex.kiviremote.presentation.base.BaseFragment;
import com.velnebex.kiviremote.presentation.base.ViewModelFactory;
import com.velnebex.kiviremote.presentation.home.HomeActivity;
import com.velnebex.kiviremote.presentation.home.apps.AppsFragment;
import com.velnebex.kiviremote.presentation.home.media.MediaFragment;
import com.velnebex.kiviremote.presentation.home.remotecontrol.RemoteControlFragment;
import com.velnebex.kiviremote.presentation.home.touchpad.TouchpadFragment;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.AppPreferences;
import unnamed.DirectoryThumbnails;
import unnamed.EventBus;
import unnamed.GoToRemoteEvent;
import unnamed.HideKeyboardEvent;
import unnamed.MainFragmentBinding;
import unnamed.ShowKeyboardEvent;

public class MainFragment extends BaseFragment implements BackPressRegistry.BackPressListener {

    /**
     * Field-injected; onViewCreated passes it to ViewModelProviders to build the view model.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    /**
     * Inflated in onCreateView; every view lookup in this class goes through it.
     */
    private MainFragmentBinding binding;
    private MainFragmentViewModel viewModel;
    /**
     * True while the search container is shown and the pager and top bar are hidden; set only by
     * openSearch and closeSearch.
     */
    private boolean searchActive;
    /**
     * Holds the registry returned when onAttach registers with the host activity, so onDetach can
     * remove this listener; null while not registered.
     */
    private BackPressRegistry backPressHandler;

    /**
     * Tab icons in tab order; tabs have no titles
     */
    private int[] tabIcons = {
            R.drawable.tab_remote_active,
            R.drawable.tab_touchpad,
            R.drawable.tab_apps,
            R.drawable.tab_media
    };
    /**
     * Swaps tab icons, stores the selected tab and switches the activity mode
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        // Maps a position to the enum by ordinal, so MainTab order must match the pager order;
        // position 2 gives APPS, and a position outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        private MainTab tabAt(int position) {
            return MainTab.values()[position];
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The position is saved before the mode switch, so the preference records this tab
            // even when getActivity() is null.
            saveTab(tab.getPosition());
            // REMOTE and TOUCHPAD put the activity in remote mode, while APPS and MEDIA put it in
            // apps mode; each case also sets that tab's active icon.
            switch (tabAt(tab.getPosition())) {
                case REMOTE:
                    tab.setIcon(R.drawable.tab_remote_active);
                    // The mode switch is skipped when getActivity() returns null.
                    if (getActivity() != null)
                        ((HomeActivity) getActivity()).setRemoteMode();
                    break;
                case TOUCHPAD:
                    tab.setIcon(R.drawable.tab_touchpad_active);
                    if (getActivity() != null)
                        ((HomeActivity) getActivity()).setRemoteMode();
                    break;
                case APPS:
                    tab.setIcon(R.drawable.tab_apps_active);
                    if (getActivity() != null)
                        ((HomeActivity) getActivity()).setAppsMode();
                    break;
                case MEDIA:
                    tab.setIcon(R.drawable.tab_media_active);
                    if (getActivity() != null)
                        ((HomeActivity) getActivity()).setAppsMode();
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Restores the plain icon for the tab losing selection, so it drops the active icon
            // set in onTabSelected.
            switch (tabAt(tab.getPosition())) {
                case REMOTE:
                    tab.setIcon(R.drawable.tab_remote);
                    break;
                case TOUCHPAD:
                    tab.setIcon(R.drawable.tab_touchpad);
                    break;
                case APPS:
                    tab.setIcon(R.drawable.tab_apps);
                    break;
                case MEDIA:
                    tab.setIcon(R.drawable.tab_media);
                    break;
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void setupScreen() {
        getPresenter().injectMain(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MainFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model is returned across configuration
        // changes; initialize still runs on every view creation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainFragmentViewModel.class);
        viewModel.initialize();

        // The gradient is chosen once, at view creation, from App.isDarkMode.
        if (App.isDarkMode())
            binding.topContainer.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_gradient_black, null));
        else
            binding.topContainer.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_gradient_white, null));

        // Order matters: the pager must have its adapter from setupTabs before
        // setupSearchListeners restores the saved page.
        subscribeToEvents();
        setupTabs();
        setupSearchListeners();
    }

    private void setupSearchListeners() {
        // Returns false, so the field still handles the delete itself. One press sends one delete.
        binding.toolbarText.searchInput.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                viewModel.sendKey(KeyEvent.KEYCODE_DEL);
            }
            return false;
        });

        binding.toolbarText.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the whole current field content on every edit, not just the change; typing
                // "ab" sends "a" and then "ab", and clearing the field in openSearch also passes
                // through here.
                viewModel.sendText(s.toString());
            }
        });

        binding.toolbarText.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Done sends ENTER and consumes the action, a DEL key event sends DEL, and anything
            // else returns false so the default editor handling runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.sendKey(KeyEvent.KEYCODE_ENTER);
            } else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                viewModel.sendKey(KeyEvent.KEYCODE_DEL);
            } else {
                return false;
            }
            return true;
        });

        // Restores the tab saved by onTabSelected; if it is not 0, the selection listener fires
        // and switches the icons and the activity mode.
        binding.mainViewPager.setCurrentItem(getSavedTab());
        binding.keyboard.setOnClickListener(v -> {
            openSearch();
        });

        binding.devices.setOnClickListener(v -> viewModel.openRecentDevices());

        binding.toolbarText.closeButton.setOnClickListener(v -> {
            // Closes only while search is open, so extra taps do nothing.
            closeSearchIfOpen();
        });
    }

    private void setupTabs() {
        MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager());
        binding.mainViewPager.setAdapter(adapter);
        // A limit of 3 with four tabs keeps every other page alive, so switching tabs does not
        // recreate their fragments.
        binding.mainViewPager.setOffscreenPageLimit(MainTab.values().length - 1);
        // setupWithViewPager rebuilds the tabs from the adapter, so the icons must be set after
        // this call.
        binding.mainTabLayout.setupWithViewPager(binding.mainViewPager);
        binding.mainTabLayout.addOnTabSelectedListener(tabSelectedListener);
        // The count 4 must stay in step with tabIcons, MainTab and the adapter's getCount, since
        // getTabAt returns null for an index that has no tab.
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab = binding.mainTabLayout.getTabAt(i);
            tab.setIcon(tabIcons[i]);
        }
    }

    private void subscribeToEvents() {
        // Each subscription goes into the base class's subscriptions container, and errors are
        // logged through Timber rather than thrown.
        subscriptions.add(
                EventBus.INSTANCE.observe(GoToRemoteEvent.class)
                        .subscribe(event -> selectRemoteTab(), Timber::e)
        );

        subscriptions.add(
                EventBus.INSTANCE.observe(ShowKeyboardEvent.class)
                        .subscribe(event -> {
                            openSearchIfClosed();
                            ((HomeActivity) getActivity()).setRemoteMode();
                        }, Timber::e)
        );

        subscriptions.add(
                EventBus.INSTANCE.observe(HideKeyboardEvent.class)
                        .subscribe(event -> closeSearchIfOpen(), Timber::e)
        );
    }

    @Override
    public void onDestroyView() {
        // viewModel is assigned only in onViewCreated, hence the null check before dispose.
        if (viewModel != null) {
            viewModel.dispose();
        }
        super.onDestroyView();
    }

    private void closeSearch() {
        // Reverses openSearch: hides the keyboard and search container and shows the top bar and
        // pager again.
        DirectoryThumbnails.hideKeyboard(getActivity());
        binding.toolbarText.searchInput.clearFocus();
        binding.toolbarText.searchContainer.setVisibility(View.GONE);
        binding.topContainer.setVisibility(View.VISIBLE);
        binding.mainViewPager.setVisibility(View.VISIBLE);
        // Callers go through openSearchIfClosed and closeSearchIfOpen, so this flag must match
        // what is on screen.
        searchActive = false;
    }

    private void openSearch() {
        // Focus is cleared first and requested only after the container is visible, since a view
        // that is GONE cannot take focus.
        binding.toolbarText.searchInput.clearFocus();
        binding.toolbarText.searchContainer.setVisibility(View.VISIBLE);
        binding.topContainer.setVisibility(View.GONE);
        binding.mainViewPager.setVisibility(View.GONE);
        binding.toolbarText.searchInput.requestFocus();
        // Each open starts from an empty field, dropping text from the previous search.
        binding.toolbarText.searchInput.setText("");
        DirectoryThumbnails.showKeyboard(getActivity());
        searchActive = true;
    }

    @Override
    public void onPause() {
        // The keyboard is hidden whenever the fragment pauses, but searchActive and the search
        // container stay as they were.
        DirectoryThumbnails.hideKeyboard(getActivity());
        super.onPause();
    }

    /**
     * Called from the ShowKeyboardEvent subscription; does nothing while search is already shown.
     */
    public void openSearchIfClosed() {
        if (!searchActive) {
            openSearch();
        }
    }

    /**
     * Used by the close button and by HideKeyboardEvent; does nothing while search is hidden.
     */
    public void closeSearchIfOpen() {
        if (searchActive) {
            closeSearch();
        }
    }

    public void selectRemoteTab() {
        // Page 0 is REMOTE; when the pager moves, the tab listener saves the position and switches
        // to remote mode.
        binding.mainViewPager.setCurrentItem(0);
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only while search is open, closing it; otherwise returns false
        // so the activity handles it.
        if (searchActive) {
            closeSearch();
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The registry returned by the activity is stored so unregisterBackPressListener can
        // remove this same listener.
        registerBackPressListener((HomeActivity) getActivity());
    }

    @Override
    public void onDetach() {
        unregisterBackPressListener();
        super.onDetach();
    }

    private void registerBackPressListener(HomeActivity activity) {
        if (activity != null) {
            backPressHandler = activity.addBackPressListener(this);
        }
    }

    private void unregisterBackPressListener() {
        if (backPressHandler != null) {
            backPressHandler.removeBackPressListener(this);
        }
        // Cleared even when nothing was registered, so a later attach starts fresh.
        backPressHandler = null;
    }

    private int getSavedTab() {
        return AppPreferences.INSTANCE.getTabSelected();
    }

    private void saveTab(int tab) {
        AppPreferences.INSTANCE.setTabSelected(tab);
    }

    /**
     * Ordinal order must equal the page positions in createFragment, because tabAt indexes
     * values() by position.
     */
    private enum MainTab {
        REMOTE,
        TOUCHPAD,
        APPS,
        MEDIA
    }

    private static class MainPagerAdapter extends FragmentPagerAdapter {

        /**
         * Given the child fragment manager in setupTabs, so the pages are nested in this fragment.
         */
        MainPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position;
            // existing pages are reused.
            return createFragment(position);
        }

        @Override
        public int getCount() {
            // Fixed at four pages, matching MainTab and tabIcons.
            return 4;
        }

        public BaseFragment createFragment(int position) {
            // Any position outside 0..3 returns null.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new RemoteControlFragment();
                    break;
                case 1:
                    fragment = new TouchpadFragment();
                    break;
                case 2:
                    fragment = new AppsFragment();
                    break;
                case 3:
                    fragment = new MediaFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Null titles leave the tabs showing icons only.
            return null;
        }
    }
}

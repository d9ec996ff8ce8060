/*
 * Shows the TV's apps in a three-column grid. Each row's icon is decoded from bytes once per
 * package and kept in the injected bitmap cache. The view model supplies the apps list and a
 * refreshing flag; a pull on the swipe container asks it for the apps again. The rows share one
 * AppItemViewModel, which posts the launch event on tap. Injection in setupScreen has to happen
 * before onViewCreated reads the factory and cache.
 */
package com.velnebex.kiviremote.presentation.home.apps

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velnebex.kiviremote.presentation.base.BaseFragment
import com.velnebex.kiviremote.presentation.base.BindingViewHolder
import com.velnebex.kiviremote.presentation.base.ViewModelFactory
import javax.inject.Inject
import unnamed.AppItemBinding
import unnamed.AppsFragmentBinding
import unnamed.BitmapLruCache

/**
 * The apps tab: the TV's apps with their icons; pull to refresh, tap to launch on the TV.
 */
class AppsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var bitmapLruCache: BitmapLruCache

    private lateinit var viewModel: AppsViewModel
    private lateinit var binding: AppsFragmentBinding
    private val itemViewModel = AppItemViewModel()
    private val adapter = AppsAdapter()

    override fun setupScreen() {
        presenter.injectApps(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AppsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[AppsViewModel::class.java]
        binding.setViewModel(viewModel)
        binding.appsList.layoutManager = GridLayoutManager(activity, 3)
        binding.appsList.adapter = adapter
        binding.swipeContainer.setOnRefreshListener { viewModel.requestApps() }
        viewModel.apps.observe(this, Observer { apps ->
            adapter.items = apps.orEmpty().map { AppItemViewModel.AppItemModel(AppInfo(it.appName, it.packageName), icon(it)) }
        })
        viewModel.refreshing.observe(this, Observer {
            val visibility = if (it == true) View.VISIBLE else View.GONE
            binding.refreshProgress.visibility = visibility
            binding.refreshLabel.visibility = visibility
            // The swipe spinner is always turned off, so only the fragment's own progress and
            // label show a refresh.
            binding.swipeContainer.isRefreshing = false
        })
    }

    // Each icon is decoded once per package and then served from the cache.
    private fun icon(app: unnamed.AppInfo): Bitmap? {
        // Without a package name there is no cache key, so the app gets no icon.
        val key = app.packageName ?: return null
        // On a cache miss the bytes are decoded and cached. A failed decode returns null and is
        // not cached, so it is tried again on the next list.
        return bitmapLruCache.get(key) ?: app.icon?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                ?.also { bitmapLruCache.put(key, it) }
    }

    private inner class AppsAdapter : RecyclerView.Adapter<AppViewHolder>() {
        var items: List<AppItemViewModel.AppItemModel> = emptyList()
            set(value) {
                field = value
                // The whole grid rebinds on every new list.
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                AppViewHolder(AppItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: AppViewHolder, position: Int) = holder.bind(items[position])
    }

    private inner class AppViewHolder(binding: AppItemBinding) : BindingViewHolder<AppItemBinding>(binding) {
        override fun bind(item: Any) {
            binding.setAppItem(item as AppItemViewModel.AppItemModel)
            binding.setViewModel(itemViewModel)
            // Applies the new values at once, so a recycled row does not briefly show the previous
            // app.
            binding.executePendingBindings()
        }
    }
}

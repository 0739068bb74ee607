/*
 * Shows a swipeable, zoomable gallery of floor-plan images whose relative paths arrive as one
 * string extra. initView splits that string into the shared companion list url. SamplePagerAdapter
 * reads the same list to size the pager and to load each page with Glide into a PhotoView.
 * onDestroy empties the list again.
 */
package com.talsanix.cfhk.houseresource.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.talsanix.cfhk.databinding.ActivityImageViewBinding
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity

import uk.co.senab.photoview.PhotoView

class ImageViewActivity : BaseToolBarBindingActivity<ActivityImageViewBinding>() {
    lateinit var image: String

    companion object {
        /**
         * Kept in the companion so that the nested, non-inner SamplePagerAdapter can reach it; the
         * one list is shared by every instance of this activity.
         */
        val url: ArrayList<String> = ArrayList()
    }

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        att: Boolean
    ): ActivityImageViewBinding {
        return ActivityImageViewBinding.inflate(inflater, container, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        url.clear()
    }

    override fun initView() {
        setToolBarTitle("户型展示")
        image = intent.getStringExtra("com.cf.images")!!
        // 以分號分隔的多張圖片路徑
        if (image.isNotEmpty()) {
            // For example "a.jpg;b.jpg" yields two pages, while a value without a semicolon is
            // appended as a single page.
            if (image.contains(";")) {
                val list = image.split(";")
                url.clear()
                url.addAll(list)
            } else {
                url.add(image)
            }
        }
        vb.imgVp.let {
            it.adapter = SamplePagerAdapter()
            it.currentItem = 0
        }
    }

    override fun registerObserver() {}

    class SamplePagerAdapter : PagerAdapter() {
        override fun getCount(): Int = url.size
        /**
         * instantiateItem returns the PhotoView itself as the page key, so an identity comparison
         * is enough to match a page to its view.
         */
        override fun isViewFromObject(view: View, v: Any): Boolean = view === v
        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val photoView = PhotoView(container.context)
            // Each stored path is appended to a fixed base URL, so the entries are expected to be
            // relative paths.
            Glide.with(container.context)
                .load("https://media.example/" + url[position])
                .into(photoView)
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return photoView
        }

        override fun destroyItem(container: ViewGroup, position: Int, v: Any) =
            container.removeView(v as View)
    }
}

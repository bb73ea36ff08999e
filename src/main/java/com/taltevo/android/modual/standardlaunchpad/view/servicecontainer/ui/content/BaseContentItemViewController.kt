package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.content

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the content items of a service container: each item arrives as its JSON text, is read as
 * [Data] and bound to a [Holder]. The layouts' adapters call [createViewHolder] and [bindViewHolder].
 */
abstract class BaseContentItemViewController<Data, Holder : RecyclerView.ViewHolder>(val context: Context) {

    private var mDisplayType: Byte? = null
    private var mBackgroundColorListener: BackgroundColorListener? = null

    fun setDisplayType(displayType: Byte?) {
        mDisplayType = displayType
    }

    fun getDisplayType(): Byte? = mDisplayType

    fun setBackgroundColorListener(listener: BackgroundColorListener?) {
        mBackgroundColorListener = listener
    }

    protected fun getBackgroundColorListener(): BackgroundColorListener? = mBackgroundColorListener

    /** An item's JSON text read as its data. */
    abstract fun convertData(json: String): Data

    protected abstract fun onCreateViewHolder(parent: ViewGroup): Holder

    protected abstract fun onBindViewHolder(holder: Holder, data: Data, position: Int)

    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = onCreateViewHolder(parent)

    @Suppress("UNCHECKED_CAST")
    fun bindViewHolder(holder: RecyclerView.ViewHolder, json: String, position: Int) {
        onBindViewHolder(holder as Holder, convertData(json), position)
    }
}

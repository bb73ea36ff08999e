package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.content

/** Hears the background colour of each content item, by its position. */
interface BackgroundColorListener {
    fun onGenerate(colorMap: Map<Int, Int>)
}

package com.taltevo.android.base.i18n

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.android.R
import com.taltevo.rest.locale.LocaleConfigDTO

/**
 * The languages of [LanguageActivity], one of them selected. Tapping a row selects it; the
 * callback learns whether the selection is back at the one the screen started with.
 */
class LanguageAdapter(
    private val configs: List<LocaleConfigDTO>,
    selectedPosition: Int,
    private val onSelectionChanged: (unchanged: Boolean) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.Holder>() {

    // The selection is kept as the entries themselves, so a search that changes the list moves it
    // to no other language; the positions are their rows in the list as it is now (-1: hidden).
    var selected: LocaleConfigDTO? = configs.getOrNull(selectedPosition)
        private set
    private var originSelected: LocaleConfigDTO? = selected

    var selectedPosition: Int
        get() = configs.indexOf(selected)
        set(value) { selected = configs.getOrNull(value) }

    var originSelectedPosition: Int
        get() = configs.indexOf(originSelected)
        set(value) { originSelected = configs.getOrNull(value) }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.i18n_tv_language_name)!!
        val alias: TextView = view.findViewById<TextView>(R.id.i18n_tv_language_alias)!!
        val checked: RadioButton = view.findViewById<RadioButton>(R.id.i18n_rb_language_checked)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.i18n_item_language, parent, false))

    override fun getItemCount(): Int = configs.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val config = configs[position]
        holder.name.text = config.name
        val alias = config.alias
        holder.alias.text = alias
        holder.alias.visibility = if (alias.isNullOrEmpty() || alias == config.name) View.GONE else View.VISIBLE
        holder.checked.isChecked = position == selectedPosition
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current == RecyclerView.NO_POSITION || current == selectedPosition) {
                return@setOnClickListener
            }
            selectedPosition = current
            notifyDataSetChanged()
            onSelectionChanged(selectedPosition == originSelectedPosition)
        }
    }
}

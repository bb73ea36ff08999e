/*
 * Builds one list row for a task operation record: a header with avatar, user name and time, above
 * a vertical stack of content widgets. createViewHolder asks DynamicWidgetMapping for the widget
 * classes of an operation type, and the constructor creates each one by reflection and adds its
 * view to layoutContent. The widget set is fixed once the holder is built; bindData fills the
 * header and hands the same record to every widget that was created.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.task.view.BaseDynamicWidget;
import com.taltevo.android.vendor.modual.task.view.DynamicWidgetMapping;
import com.taltevo.rest.issues.IssueOperationRecordDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 动态
 */
public class TaskDetailDynamicHolder extends SimpleRcvViewHolder {
    private final Context context;
    private final CircleImageView avatar;
    private final TextView tvName;
    private final TextView tvDate;
    private final LinearLayout layoutContent;

    /**
     * Holds only the widgets whose reflective construction succeeded, in the order of the class
     * list; bindData iterates this list.
     */
    private List<BaseDynamicWidget> dynamicWidgets = new ArrayList<>();

    public TaskDetailDynamicHolder(View view, List<Class<? extends BaseDynamicWidget>> dynamicList) {
        super(view);
        context = view.getContext();
        avatar = (CircleImageView) getView(R.id.avatar);
        tvName = (TextView) getView(R.id.tv_name);
        tvDate = (TextView) getView(R.id.tv_date);
        layoutContent = (LinearLayout) getView(R.id.layout_content);
        // A null or empty class list creates no widgets and hides the content area.
        if(CollectionUtils.isNotEmpty(dynamicList)){
            for(Class<? extends BaseDynamicWidget> widget : dynamicList){
                if(widget != null){
                    try {
                        // getConstructor finds only a public (Context, ViewGroup) constructor, so
                        // each widget class must declare one; layoutContent is passed as the
                        // parent argument.
                        BaseDynamicWidget dynamicWidget = widget.getConstructor(Context.class, ViewGroup.class).newInstance(context, layoutContent);
                        dynamicWidgets.add(dynamicWidget);
                        // Each widget view fills the width and wraps its height, stacked in
                        // class-list order.
                        layoutContent.addView(dynamicWidget.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } catch (NoSuchMethodException e) {
                        // A failing class is logged and skipped; the remaining classes are still
                        // created.
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Still hidden if every class was null or failed to construct.
            layoutContent.setVisibility(CollectionUtils.isNotEmpty(dynamicWidgets) ? View.VISIBLE : View.GONE);
        }else{
            layoutContent.setVisibility(View.GONE);
        }
    }

    public static TaskDetailDynamicHolder createViewHolder(Context context, ViewGroup parent, int operationType) {
        List<Class<? extends BaseDynamicWidget>> dynamicList = DynamicWidgetMapping.getWidgets(operationType);
        return new TaskDetailDynamicHolder(LayoutInflater.from(context).inflate(R.layout.list_item_task_details_dynamics, parent, false), dynamicList);
    }

    public void bindData(IssueOperationRecordDTO data) {
        // A null record resets the header to the placeholder avatar and blank texts and hides the
        // content; no widget is called.
        if(data == null){
            RequestManager.applyPortrait(avatar, R.drawable.user_avatar_icon, null);
            tvName.setText("");
            tvDate.setText("");
            layoutContent.setVisibility(View.GONE);
            return;
        }
        RequestManager.applyPortrait(avatar, R.drawable.user_avatar_icon, data.getAvatar());
        tvName.setText(data.getUserName());
        if(data.getCreateTime() != null){
            // The creation time is passed as epoch milliseconds; a missing time leaves the date
            // blank.
            tvDate.setText(DateUtils.formatTimeForTask(data.getCreateTime().getTime(), context));
        }else{
            tvDate.setText("");
        }
        // Visibility is set again on each bind because a previous null bind may have hidden the
        // content.
        if(CollectionUtils.isNotEmpty(dynamicWidgets)){
            layoutContent.setVisibility(View.VISIBLE);
            for(BaseDynamicWidget widget : dynamicWidgets){
                if(widget != null){
                    widget.bindData(data);
                }
            }
        }else{
            layoutContent.setVisibility(View.GONE);
        }
    }
}

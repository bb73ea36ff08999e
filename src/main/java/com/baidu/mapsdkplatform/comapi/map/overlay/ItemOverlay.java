package com.baidu.mapsdkplatform.comapi.map.overlay;

import com.baidu.platform.comapi.map.InnerOverlay;
import com.baidu.platform.comapi.map.OverlayItem;
import com.baidu.platform.comapi.util.JsonBuilder;
import com.taltevo.android.app.StringFog;

import java.util.ArrayList;
import java.util.List;

public class ItemOverlay extends InnerOverlay {
    private boolean highlighted = false;
    private int highlightValue = 0;
    public final List<OverlayItem> items = new ArrayList<OverlayItem>();
    private boolean dirty = true;

    public ItemOverlay() {
        super(36);
    }

    /**
     * 标记dirty
     */
    public void markDirty() {
        this.dirty = true;
        UpdateOverlay();
    }

    /**
     * 设置是否高亮及value
     *
     * @param highlighted 是否高亮
     * @param value       高亮时使用的值
     */
    public void setHighlight(boolean highlighted, int value) {
        this.highlighted = highlighted;
        this.highlightValue = value;
    }

    /**
     * 添加item
     *
     * @param item 绘制明细
     * @return 结果true 成功 false 失败
     */
    public boolean addItem(OverlayItem item) {
        synchronized (items) {
            if (items.contains(item)) {
                return false;
            }
            return dirty = items.add(item);
        }
    }

    @Override
    public void clear() {
        synchronized (items) {
            items.clear();
        }
        super.clear();
    }

    @Override
    public String getData() {
        if (dirty) {
            synchronized (items) {
                if (items.size() == 0) {
                    return "";
                }
                JsonBuilder jsonBuilder = new JsonBuilder();
                jsonBuilder.object();
                jsonBuilder.key(StringFog.decrypt("")).arrayValue();
                for (OverlayItem item : items) {
                    jsonBuilder.objectValue(item.toJson());
                }
                jsonBuilder.endArrayValue();
                jsonBuilder.key(StringFog.decrypt("")).value(0);
                jsonBuilder.key(StringFog.decrypt("")).value(1);
                jsonBuilder.key(StringFog.decrypt("")).value(2);
                jsonBuilder.key(StringFog.decrypt("")).value(0);
                if (highlighted) {
                    jsonBuilder.key(StringFog.decrypt("")).value(1);
                    jsonBuilder.key(StringFog.decrypt("")).value(highlightValue);
                    highlighted = false;
                } else {
                    jsonBuilder.key(StringFog.decrypt("")).value(0);
                    jsonBuilder.key(StringFog.decrypt("")).value(0);
                }
                jsonBuilder.endObject();
                setData(jsonBuilder.getJson());
                dirty = false;
            }
        }
        return super.getData();
    }

    @Override
    public void setData(String data) {
        super.setData(data);
        dirty = true;
    }
}

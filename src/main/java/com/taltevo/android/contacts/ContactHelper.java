package com.taltevo.android.contacts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.SceneContactV2DTO;

import java.util.List;
import java.util.Map;

/**
 * Contact helpers: loading a contact list (the cached one first, then the server's), the watermark of enterprise contact lists and chats (the viewer's name and the
 * end of his phone number, written across the background so screenshots show who took them).
 */
public class ContactHelper {

    private static final int DEFAULT_TEXT_COLOR = 0x14000000;

    /** Where a contact list comes from: the cache, then the request the listener sends. */
    public interface LoadContactListListener {
        void loadFromLocal(Map<String, List<Contact>> map);

        void loadFromNetWord(RestRequestBase request);
    }

    /**
     * Hands the listener the contacts kept for the request, then the request to send (its answer
     * replaces the kept ones, see ContactCache, and watchers of the contact cache reload).
     */
    public static void loadContactList(Context context, RestRequestBase request, LoadContactListListener listener) {
        listener.loadFromLocal(ContactCache.getDataMap(context, request.getApiKey()));
        listener.loadFromNetWord(request);
    }

    /** "name 1234": the contact's name and the last four digits of his number. */
    public static String parseWaterMarkText(SceneContactV2DTO dto) {
        if (dto == null) {
            return "";
        }
        String name = Utils.isNullString(dto.getContactName()) ? "" : dto.getContactName();
        String token = dto.getContactToken();
        if (!Utils.isNullString(token)) {
            name = name + " " + (token.length() > 4 ? token.substring(token.length() - 4) : token);
        }
        return name.trim();
    }

    public static void setWaterMarkText(String text, View view) {
        setWaterMarkText(text, view, 0, DEFAULT_TEXT_COLOR);
    }

    /** Paints the text, tilted and repeated, as the view's background (over the background colour). */
    public static void setWaterMarkText(String text, View view, int backgroundColor, int textColor) {
        if (view == null) {
            return;
        }
        if (Utils.isNullString(text)) {
            view.setBackground(new ColorDrawable(backgroundColor));
            return;
        }
        view.setBackground(new WaterMarkDrawable(text, backgroundColor, textColor,
                14 * view.getResources().getDisplayMetrics().scaledDensity));
    }

    private static class WaterMarkDrawable extends Drawable {
        private final String text;
        private final int backgroundColor;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WaterMarkDrawable(String text, int backgroundColor, int textColor, float textSize) {
            this.text = text;
            this.backgroundColor = backgroundColor;
            paint.setColor(textColor);
            paint.setTextSize(textSize);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawColor(backgroundColor);
            int width = getBounds().width();
            int height = getBounds().height();
            float step = paint.measureText(text) + paint.getTextSize() * 4;
            canvas.save();
            canvas.rotate(-30, width / 2f, height / 2f);
            for (float y = -height; y < height * 2; y += paint.getTextSize() * 6) {
                for (float x = -width; x < width * 2; x += step) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

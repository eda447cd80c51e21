/*
 * Span that draws its text in a color resource, blue and underlined by default, and passes taps to
 * an ItextClick callback; the setters return the span so they can be chained before it is attached
 * to text.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshUtils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.soltavex.router.app.R;

/**
 * Description:  常用控件适配  ---  可点击的文字
 */
public class MyClickText
        extends ClickableSpan {

    public MyClickText(Context context) {
        this.context = context;
    }

    private Context context;
    private int     resId       = R.color.text_blue;
    private boolean isUnderline = true;
    private ItextClick itextClick;

    @Override
    public void onClick(View view) {
        // setItextClick must have been called before the first tap reaches this span.
        itextClick.myClick();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(context.getResources().getColor(resId));
        ds.setUnderlineText(isUnderline);
    }

    //点击方法
    public interface ItextClick {
        void myClick();
    }

    public void setItextClick(ItextClick itextClick) {
        this.itextClick = itextClick;
    }

    public MyClickText setUnderline(boolean underline) {
        isUnderline = underline;
        return this;
    }

    /**
     * The argument is stored as a color resource id and resolved through getColor at draw time, so
     * a raw color value does not belong here.
     */
    public MyClickText setColor(int color) {
        resId = color;
        return this;
    }
}

/*
 * Inflates a placeholder view for EmptyCardItem entries in a video card list and sizes it from the
 * card style and height. setRecyclerView and setCardParams must be called before createView, which
 * uses the parent and reads mCardHeight.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.R;

public class VideoCardEmptyAdapter extends ItemViewBinder {
    public RecyclerView recyclerView;
    public int style;
    public DPWidgetVideoCardParams cardParams;

    @Override
    public Object createView() {
        // Inflating against the parent without attaching it gives the view layout params, which
        // are then replaced with the computed size.
        View view = LayoutInflater.from(ContextHolder.getContext()).inflate(
                R.layout.ttdp_video_card_empty_item, recyclerView, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = calculateWidth(style, cardParams.mCardHeight);
            params.height = calculateHeight(style, cardParams.mCardHeight);
            view.setLayoutParams(params);
        }
        return view;
    }

    /**
     * Intentionally empty, because the placeholder shows no item data.
     */
    @Override
    public void bindView(com.bytedance.sdk.dp.proguard.au.a holder, Object item, int position) {
    }

    @Override
    public boolean isMatched(Object item, int position) {
        return item instanceof EmptyCardItem;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setCardParams(DPWidgetVideoCardParams cardParams) {
        this.cardParams = cardParams;
    }

    /**
     * Style 3 with a positive height converts that height from dp and divides it by the ratio. Any
     * other case divides the screen width by the style ratio. For a 1080 px screen in style 1:
     * width = 1080/1.5182186 = 711.
     */
    public static int calculateWidth(int style, int height) {
        float widthRatio = 1.5182186F;
        if (style == 2) {
            widthRatio = 2.586207F;
        }
        // Style 3 with a given height derives the width from the height instead of the screen width
        return style == 3 && height > 0 ? (int) (calculateHeight(style, height) / 1.3562753F) : (int) (UIUtils.getScreenWidth(ContextHolder.getContext()) / widthRatio);
    }

    /**
     * Outside the style 3 case, height is width times the ratio, so 711 px gives 964 px. The
     * mutual calls with calculateWidth stop after one level.
     */
    public static int calculateHeight(int style, int height) {
        float ratio = 1.3562753F;
        return style == 3 && height > 0 ? UIUtils.dp2px(height) : (int) (calculateWidth(style, height) * ratio);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}

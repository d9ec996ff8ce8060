/*
 * Draws a square four-way pad: a filled centre circle with an outline, a chevron arrow toward each
 * side, and behind them one dot per side that can be lit. The view measures itself square and
 * creates the four dots on the first measure. Every onDraw first resizes the bounds rectangle that
 * all dots share, then paints dots, centre, outline and arrows in that order, so later layers
 * cover earlier ones. setSideActive and setSideSelected change only a dot's colour, while
 * selectSide and deselectSide also track the side in selectedSides so its arrow switches to the
 * accent paint.
 */
package com.velnebex.kiviremote.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.velnebex.kiviremote.App;
import com.velnebex.kiviremote.R;

import java.util.HashSet;
import java.util.Set;

import unnamed.DirectoryThumbnails;

public class KiviDPadView extends AppCompatImageView {
    /**
     * Kept so readStyle, which runs after init, can reach the theme.
     */
    Context viewContext;
    /**
     * One RectF shared by reference with all four dots; onDraw resizes it in place, which is how
     * the dots learn the current size.
     */
    private RectF bounds = new RectF();
    private Paint selectedPaint;
    private Paint normalPaint;
    private Paint fillPaint;
    private Paint outlinePaint;
    private SideDot topDot;
    private SideDot bottomDot;
    private SideDot rightDot;
    private SideDot leftDot;
    private Path path;
    /**
     * Pixel inset taken from the half-size of the view, set from 8 dp in init; both the dot radius
     * and the centre radius subtract it.
     */
    private int insetPx;
    private float arrowSize = 0;
    private float strokeWidth = 0;
    private float arrowOffset = 0;
    private float circleInset = 0;
    /**
     * Sides whose arrow uses selectedPaint; only selectSide and deselectSide change it, and being
     * a set, a repeated select or deselect has no extra effect.
     */
    private Set<Side> selectedSides = new HashSet<Side>(Side.values().length);

    public KiviDPadView(Context context) {
        super(context);
        init(context);
    }

    public KiviDPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        readStyle(attrs);
    }

    public KiviDPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        readStyle(attrs);
    }

    private void readStyle(AttributeSet attrs) {
        // Default style attribute and default style resource are both 0, so the defStyleAttr
        // passed to the three-argument constructor is not applied to these values.
        TypedArray a = viewContext.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.KiviDPadView,
                0,
                0);

        try {
            // Without the attribute the arrows get size 0.
            arrowSize = a.getDimensionPixelSize(R.styleable.KiviDPadView_arrowSize, 0);

        } finally {
            // Done in finally so the TypedArray is returned even if reading the dimension throws.
            a.recycle();
        }
    }


    private void init(Context context) {
        viewContext = context;

        path = new Path();

        insetPx = DirectoryThumbnails.dpToPx(context, 8);
        int colorText = DirectoryThumbnails.getColor(context, R.color.colorSecondaryText);
        // Dark mode is read once here, so colours follow the mode in force when the view was
        // built, not later changes.
        int colorMainOutlineBg = DirectoryThumbnails.getColor(context, App.isDarkMode() ? R.color.kiviDark : R.color.shadow_outline);
        int colorCenter = DirectoryThumbnails.getColor(context, App.isDarkMode() ? R.color.btnDark : R.color.colorWhite);
        strokeWidth = DirectoryThumbnails.dpToPx(context, 2);
        circleInset = DirectoryThumbnails.dpToPx(getContext(), 4);
        arrowOffset = DirectoryThumbnails.dpToPx(getContext(), 4);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(colorCenter);
        fillPaint.setShader(null);

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setStrokeWidth(strokeWidth);
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setColor(colorText);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStrokeWidth(strokeWidth);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setColor(DirectoryThumbnails.getColor(context, R.color.colorAccent));

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStrokeWidth(strokeWidth);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(colorMainOutlineBg);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // Takes the smaller of the two given sizes and ignores the spec modes; for 300 by 400 the
        // view becomes 300 by 300.
        int size = widthSize <= heightSize ? widthSize : heightSize;
        // Dots are built on the first measure and kept, so their active colours survive a new
        // layout. Until then they are null, and setSideActive, setSideSelected, selectSide and
        // deselectSide throw NullPointerException.
        if (topDot == null) createDots();
        setMeasuredDimension(size, size);
    }

    private void createDots() {
        topDot = new SideDot(bounds, Side.TOP);
        bottomDot = new SideDot(bounds, Side.BOTTOM);
        rightDot = new SideDot(bounds, Side.RIGHT);
        leftDot = new SideDot(bounds, Side.LEFT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Bounds must be set before the dots draw, since each dot's centre and getRadius read it;
        // a 300 by 300 canvas puts the centre at (150, 150).
        int dimen = canvas.getWidth() > canvas.getHeight() ? canvas.getHeight() : canvas.getWidth();
        bounds.set(0, 0, dimen, dimen);
        topDot.drawDot(canvas);
        bottomDot.drawDot(canvas);
        rightDot.drawDot(canvas);
        leftDot.drawDot(canvas);
        // The centre fill is drawn after the dots, so only the rim of each dot that reaches past
        // the centre circle stays visible.
        drawCenter(canvas);
        drawOutline(canvas);

        drawArrows(canvas);

    }

    public float getRadius() {
        // Halves the shorter bounds side, subtracts the inset and adds the stroke width. If the dp
        // conversions give inset 16, stroke 4, circle inset 8 and arrow offset 8 on a 300 px view,
        // this is 150 - 16 + 4 = 138; shifted 8 toward its side, a dot reaches 146 from the centre
        // while the centre circle reaches 142, leaving a 4 px crescent.
        return (bounds.width() > bounds.height() ? bounds.height() : bounds.width()) / 2 - insetPx + strokeWidth;
    }


    private void drawCenter(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Halving uses integer division, so an odd side such as 301 gives 150; the radius is then
        // pulled in by insetPx and pushed back out by circleInset.
        float radius = (width > height ? height : width) / 2 - insetPx + circleInset;
        canvas.drawCircle(width / 2, height / 2, radius, fillPaint);
    }

    private void drawOutline(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float radius = (width > height ? height : width) / 2 - insetPx + circleInset;
        // Same radius as drawCenter, so the stroke traces the edge of the fill.
        canvas.drawCircle(width / 2, height / 2, radius, outlinePaint);
    }

    /**
     * Changes only the dot colour; selectedSides is untouched, so the arrow keeps its current
     * paint.
     */
    public void setSideSelected(Side side, boolean isSelected) {
        setSideActive(side, isSelected);
        invalidate();
    }

    private void drawArrows(Canvas canvas) {
        path.reset();
        float width = canvas.getWidth();
        float height = canvas.getHeight();
        // Each arrow tip sits one sixth in from its edge, then moves outward by arrowSize plus
        // arrowOffset. With height 300, arrowSize 20 and offset 8 the top tip is at y = 50 - 20 -
        // 8 = 22 and its arms end at y = 42, 20 px to either side.
        float yOffset = height / 6;
        float xOffset = width / 6;
        Pair<Float, Float> positionTop = new Pair<>(width / 2, yOffset - arrowSize - arrowOffset); //top
        Pair<Float, Float> positionRight = new Pair<>(width - xOffset + arrowSize + arrowOffset, height / 2); //right
        Pair<Float, Float> positionBottom = new Pair<>(width / 2, height - yOffset + arrowSize + arrowOffset); //bottom
        Pair<Float, Float> positionLeft = new Pair<>(xOffset - arrowSize - arrowOffset, height / 2); //left

        // The path runs tip, left arm end, back to tip, right arm end, so stroking it gives an
        // open chevron pointing up; the other three arrows are single three-point polylines.
        path.moveTo(positionTop.first, positionTop.second);
        path.lineTo(positionTop.first - arrowSize, positionTop.second + arrowSize);
        path.lineTo(positionTop.first, positionTop.second);
        path.lineTo(positionTop.first + arrowSize, positionTop.second + arrowSize);
        canvas.drawPath(path, sidePaint(Side.TOP));
        // Reset between arrows so each drawPath strokes only its own chevron with its own paint.
        path.reset();

        path.moveTo(positionRight.first - arrowSize, positionRight.second - arrowSize);
        path.lineTo(positionRight.first, positionRight.second);
        path.lineTo(positionRight.first - arrowSize, positionRight.second + arrowSize);
        canvas.drawPath(path, sidePaint(Side.RIGHT));
        path.reset();

        path.moveTo(positionBottom.first - arrowSize, positionBottom.second - arrowSize);
        path.lineTo(positionBottom.first, positionBottom.second);
        path.lineTo(positionBottom.first + arrowSize, positionBottom.second - arrowSize);
        canvas.drawPath(path, sidePaint(Side.BOTTOM));
        path.reset();

        path.moveTo(positionLeft.first + arrowSize, positionLeft.second - arrowSize);
        path.lineTo(positionLeft.first, positionLeft.second);
        path.lineTo(positionLeft.first + arrowSize, positionLeft.second + arrowSize);
        canvas.drawPath(path, sidePaint(Side.LEFT));


        path.close();

    }

    public void selectSide(Side side) {
        // Adding the side makes its arrow use the accent paint on the next draw, while
        // setSideActive lights its dot.
        selectedSides.add(side);
        setSideActive(side, true);
        invalidate();
    }

    public void deselectSide(Side side) {
        selectedSides.remove(side);
        setSideActive(side, false);
        invalidate();
    }

    /**
     * A null side matches no branch and changes nothing; a null active is unboxed in
     * SideDot.setActive and throws there.
     */
    public void setSideActive(Side side, Boolean active) {
        if (side == Side.TOP) {
            topDot.setActive(active);
        }
        if (side == Side.BOTTOM) {
            bottomDot.setActive(active);
        }
        if (side == Side.LEFT) {
            leftDot.setActive(active);
        }
        if (side == Side.RIGHT) {
            rightDot.setActive(active);
        }
    }

    private Paint sidePaint(Side side) {
        // Arrow colour depends only on selectedSides, never on whether the dot is lit.
        return selectedSides.contains(side) ? selectedPaint : normalPaint;
    }

    public enum Side {
        TOP, BOTTOM, LEFT, RIGHT
    }


    /**
     * A circle nearly the size of the pad, shifted by arrowOffset toward its side; only the strip
     * past the centre circle shows, coloured either transparent or with the primary colour.
     */
    private class SideDot {
        RectF bounds;
        Side side;
        private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int normalColor;
        private int pressedColor;


        SideDot(RectF bounds, Side side) {
            super();
            this.side = side;
            this.bounds = bounds;
            updateColors();
        }

        /**
         * Reads both colours with the two-argument getColor above API M and the one-argument form
         * otherwise; the paint's starting colour is 0, so a new dot starts fully transparent.
         */
        void updateColors() {
            dotPaint.setColor(normalColor);
            dotPaint.setStyle(Paint.Style.FILL);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                normalColor = getContext().getResources().getColor(
                        android.R.color.transparent, null);
                pressedColor = getContext().getResources().getColor(
                        R.color.colorPrimary, null);
            } else {
                normalColor = getContext().getResources().getColor(
                        android.R.color.transparent);
                pressedColor = getContext().getResources().getColor(R.color.colorPrimary);
            }
        }

        /**
         * Top and bottom dots stay on the vertical centre line; right and left shift by
         * arrowOffset, so with centre 150 and offset 8 the right dot sits at x = 158.
         */
        private float arrowX() {
            return side == Side.TOP ?
                    bounds.centerX() :
                    side == Side.BOTTOM ?
                            bounds.centerX() :
                            side == Side.RIGHT ?
                                    bounds.centerX() + arrowOffset :
                                    side == Side.LEFT ? bounds.centerX() - arrowOffset : 0;
        }

        /**
         * Mirror of arrowX: only the top and bottom dots move, up or down by arrowOffset.
         */
        private float arrowY() {
            return side == Side.TOP ?
                    bounds.centerY() - arrowOffset :
                    side == Side.BOTTOM ?
                            bounds.centerY() + arrowOffset :
                            side == Side.RIGHT ?
                                    bounds.centerY() :
                                    side == Side.LEFT ? bounds.centerY() : 0;
        }

        void drawDot(Canvas canvas) {
            canvas.drawCircle(arrowX(), arrowY(), getRadius(), dotPaint);
        }

        /**
         * Unboxes active, so null throws NullPointerException.
         */
        void setActive(Boolean active) {
            if (!active) {
                dotPaint.setColor(normalColor);
            } else {
                dotPaint.setColor(pressedColor);
            }
        }


    }
}

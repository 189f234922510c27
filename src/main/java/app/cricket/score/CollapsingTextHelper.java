/*
 * Draws a single line of text that moves, resizes and changes colour between two rectangles as an
 * expansion fraction goes from 0 to 1. Setters store sizes, colours, gravities, typefaces and
 * bounds, and most of them call recalculate(). That method first works out the fixed draw
 * positions for both ends in calculateBaseOffsets(), then blends them for the current fraction in
 * calculateOffsets(). calculateUsingTextSize() keeps the shared TextPaint and the ellipsized
 * displayedText in step with the chosen size and typeface; below API 18 a scaled size is drawn
 * from a cached bitmap instead of live text. draw() paints whatever the last calculation left in
 * the current* fields and the paint, so output only matches the setters after recalculate() has
 * run on a laid-out view.
 */
package app.cricket.score;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.support.design.R;
import android.support.design.animation.AnimationUtils;
import android.support.v4.math.MathUtils;
import android.support.v4.text.TextDirectionHeuristicCompat;
import android.support.v4.text.TextDirectionHeuristicsCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.TintTypedArray;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;

public final class CollapsingTextHelper
{
    private static final boolean DEBUG_DRAW = false;
    /**
     * True below API 18; together with a scale other than 1 it switches applyTextSize() and draw()
     * to the cached bitmap path.
     */
    private static final boolean IS_PRE_JELLY_BEAN_MR2;
    private static final Paint DEBUG_PAINT;
    /**
     * Paint metrics captured when the cached bitmap is built; draw() uses ascent to lift the
     * bitmap so its baseline lands on currentDrawY.
     */
    private float ascent;
    private float descent;
    /**
     * Set by updateBoundsValid(); draw() paints nothing while either rectangle has zero or
     * negative width or height.
     */
    private boolean hasValidBounds;
    /**
     * Ratio of the requested size to the base size set on the paint, 1 when they match; draw()
     * scales the canvas by it.
     */
    private float scale;
    /**
     * Shadow values blended in calculateOffsets(); each text appearance setter writes one set of
     * four, using 0 for any attribute the style lacks.
     */
    private int collapsedShadowColor;
    private float collapsedShadowDx;
    private float collapsedShadowDy;
    private float collapsedShadowRadius;
    private int expandedShadowColor;
    private float expandedShadowDx;
    private float expandedShadowDy;
    private float expandedShadowRadius;
    /**
     * Recomputed on every applyTextSize(); when true and a bitmap exists, draw() draws the bitmap
     * instead of calling drawText.
     */
    private boolean useTexture;
    private final View mView;
    /**
     * Raised by the bounds setters and cleared by calculateUsingTextSize() only when it has a
     * positive width to work with, forcing a fresh ellipsize.
     */
    private boolean boundsChanged;
    private final Rect collapsedBounds;
    private final Rect expandedBounds;
    private final RectF currentBounds;
    /**
     * Baseline origins for each end, computed by calculateBaseOffsets() and blended into
     * currentDrawX and currentDrawY.
     */
    private float collapsedDrawX;
    private float collapsedDrawY;
    private float expandedDrawX;
    private float expandedDrawY;
    /**
     * Direction of displayedText; it decides how START and END gravities resolve in
     * calculateBaseOffsets().
     */
    private boolean isRtl;
    private Paint texturePaint;
    /**
     * Snapshot of the text at one size; cleared whenever positions or text change, so it is
     * rebuilt lazily.
     */
    private Bitmap expandedTextBitmap;
    /**
     * Flags 129 are ANTI_ALIAS_FLAG plus SUBPIXEL_TEXT_FLAG. The paint is shared by measuring,
     * ellipsizing and drawing, so its size and typeface reflect whichever calculation ran last.
     */
    private final TextPaint textPaint = new TextPaint(129);
    private float expandedTextSize;
    private float collapsedTextSize;
    /**
     * Drawable state used for colour lookup; null until setState(), in which case default colours
     * are used.
     */
    private int[] state;
    private int expandedTextGravity;
    private int collapsedTextGravity;
    private ColorStateList expandedTextColor;
    private ColorStateList collapsedTextColor;
    private float currentDrawX;
    private float currentDrawY;
    private float currentTextSize;
    /**
     * text is what callers set; displayedText is that text ellipsized to the available width, null
     * until calculated, and is what gets measured and drawn.
     */
    private CharSequence text;
    private CharSequence displayedText;
    private Typeface collapsedTypeface;
    private Typeface expandedTypeface;
    /**
     * Typeface currently set on textPaint, compared with the target typeface to decide whether the
     * text must be ellipsized again.
     */
    private Typeface currentTypeface;
    /**
     * Always within 0..1 because setExpansionFraction() clamps it.
     */
    private float expansionFraction;
    /**
     * Optional curves applied to the fraction before blending; null means linear.
     */
    private Interpolator positionInterpolator;
    private Interpolator textSizeInterpolator;

    public CollapsingTextHelper(final View view) {
        // Sizes start at 15 px until a text appearance or setter
        // replaces them.
        this.expandedTextGravity = Gravity.CENTER_VERTICAL;
        this.collapsedTextGravity = Gravity.CENTER_VERTICAL;
        this.expandedTextSize = 15.0f;
        this.collapsedTextSize = 15.0f;
        this.mView = view;
        this.collapsedBounds = new Rect();
        this.expandedBounds = new Rect();
        this.currentBounds = new RectF();
    }

    private static boolean rectEquals(final Rect rect, final int left, final int top, final int right, final int bottom) {
        return rect.left == left && rect.top == top && rect.right == right && rect.bottom == bottom;
    }

    /**
     * Both interpolator setters recalculate immediately, even when given the same instance.
     */
    public final void setTextSizeInterpolator(final Interpolator textSizeInterpolator) {
        this.textSizeInterpolator = textSizeInterpolator;
        this.recalculate();
    }

    public final void setPositionInterpolator(final Interpolator positionInterpolator) {
        this.positionInterpolator = positionInterpolator;
        this.recalculate();
    }

    /**
     * Exact float comparison; only a real change triggers recalculate().
     */
    public final void setCollapsedTextSize(final float collapsedTextSize) {
        if (this.collapsedTextSize != collapsedTextSize) {
            this.collapsedTextSize = collapsedTextSize;
            this.recalculate();
        }
    }

    final void setExpandedTextSize(final float expandedTextSize) {
        if (this.expandedTextSize != expandedTextSize) {
            this.expandedTextSize = expandedTextSize;
            this.recalculate();
        }
    }

    /**
     * Reference comparison: an equal but distinct ColorStateList still counts as a change.
     */
    public final void setCollapsedTextColor(final ColorStateList collapsedTextColor) {
        if (this.collapsedTextColor != collapsedTextColor) {
            this.collapsedTextColor = collapsedTextColor;
            this.recalculate();
        }
    }

    public final void setExpandedTextColor(final ColorStateList expandedTextColor) {
        if (this.expandedTextColor != expandedTextColor) {
            this.expandedTextColor = expandedTextColor;
            this.recalculate();
        }
    }

    /**
     * Unlike most setters this does not recalculate; it only marks the bounds changed and
     * refreshes hasValidBounds, so the caller has to call recalculate() to move the text.
     */
    public final void setExpandedBounds(final int left, final int top, final int right, final int bottom) {
        if (!rectEquals(this.expandedBounds, left, top, right, bottom)) {
            this.expandedBounds.set(left, top, right, bottom);
            this.boundsChanged = true;
            this.updateBoundsValid();
        }
    }

    public final void setCollapsedBounds(final int left, final int top, final int right, final int bottom) {
        if (!rectEquals(this.collapsedBounds, left, top, right, bottom)) {
            this.collapsedBounds.set(left, top, right, bottom);
            this.boundsChanged = true;
            this.updateBoundsValid();
        }
    }

    /**
     * Both rectangles need positive width and height; for example a collapsed rect 0 px wide makes
     * draw() skip painting.
     */
    final void updateBoundsValid() {
        this.hasValidBounds = (this.collapsedBounds.width() > 0 && this.collapsedBounds.height() > 0 && this.expandedBounds.width() > 0 && this.expandedBounds.height() > 0);
    }

    public final void setExpandedTextGravity(final int expandedTextGravity) {
        if (this.expandedTextGravity != expandedTextGravity) {
            this.expandedTextGravity = expandedTextGravity;
            this.recalculate();
        }
    }

    final int getExpandedTextGravity() {
        return this.expandedTextGravity;
    }

    public final void setCollapsedTextGravity(final int collapsedTextGravity) {
        if (this.collapsedTextGravity != collapsedTextGravity) {
            this.collapsedTextGravity = collapsedTextGravity;
            this.recalculate();
        }
    }

    final int getCollapsedTextGravity() {
        return this.collapsedTextGravity;
    }

    /**
     * Reads colour, size, shadow and, from API 16, font family from a TextAppearance style, then
     * recalculates. Colour and size are only replaced when the style defines them, while the four
     * shadow values are always overwritten.
     */
    public final void setCollapsedTextAppearance(final int resId) {
        final TintTypedArray obtainStyledAttributes = TintTypedArray.obtainStyledAttributes(this.mView.getContext(), resId, R.styleable.TextAppearance);
        if (obtainStyledAttributes.hasValue(R.styleable.TextAppearance_android_textColor)) {
            this.collapsedTextColor = obtainStyledAttributes.getColorStateList(R.styleable.TextAppearance_android_textColor);
        }
        if (obtainStyledAttributes.hasValue(R.styleable.TextAppearance_android_textSize)) {
            // getDimensionPixelSize() yields whole pixels, with the current size cast to int as
            // the fallback.
            this.expandedTextSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.TextAppearance_android_textSize, (int)this.expandedTextSize);
        }
        this.expandedShadowColor = obtainStyledAttributes.getInt(R.styleable.TextAppearance_android_shadowColor, 0);
        this.expandedShadowDx = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0f);
        this.expandedShadowDy = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0f);
        this.expandedShadowRadius = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0f);
        // The array is recycled before the typeface lookup, which opens its own TypedArray.
        obtainStyledAttributes.recycle();
        // fontFamily is only read on API 16 and above; below that the typeface field keeps its
        // previous value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.collapsedTypeface = readFontFamilyTypeface(resId);
        }
        this.recalculate();
    }

    /**
     * Same reading steps as setCollapsedTextAppearance(), writing the other set of fields.
     */
    final void setExpandedTextAppearance(final int resId) {
        final TintTypedArray obtainStyledAttributes = TintTypedArray.obtainStyledAttributes(this.mView.getContext(), resId, R.styleable.TextAppearance);
        if (obtainStyledAttributes.hasValue(R.styleable.TextAppearance_android_textColor)) {
            this.expandedTextColor = obtainStyledAttributes.getColorStateList(R.styleable.TextAppearance_android_textColor);
        }
        if (obtainStyledAttributes.hasValue(R.styleable.TextAppearance_android_textSize)) {
            this.collapsedTextSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.TextAppearance_android_textSize, (int)this.collapsedTextSize);
        }
        this.collapsedShadowColor = obtainStyledAttributes.getInt(R.styleable.TextAppearance_android_shadowColor, 0);
        this.collapsedShadowDx = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0f);
        this.collapsedShadowDy = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0f);
        this.collapsedShadowRadius = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0f);
        obtainStyledAttributes.recycle();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.expandedTypeface = readFontFamilyTypeface(resId);
        }
        this.recalculate();
    }

    /**
     * Returns a NORMAL-style typeface for the style's fontFamily string, or null when the style
     * has none; the finally block recycles the array on both paths.
     */
    private Typeface readFontFamilyTypeface(final int resId) {
        final TypedArray obtainStyledAttributes = this.mView.getContext().obtainStyledAttributes(resId, new int[] { android.R.attr.fontFamily });
        try {
            final String fontFamily = obtainStyledAttributes.getString(0);
            if (fontFamily != null) {
                return Typeface.create(fontFamily, Typeface.NORMAL);
            }
            return null;
        }
        finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * The first strong character decides; layout direction 1 (ViewCompat.LAYOUT_DIRECTION_RTL)
     * only picks the default for text without one. The text must be non-null because its length
     * is read.
     */
    private boolean isRtlText(final CharSequence charSequence) {
        TextDirectionHeuristicCompat textDirectionHeuristicCompat;
        if (ViewCompat.getLayoutDirection(this.mView) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            textDirectionHeuristicCompat = TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL;
        }
        else {
            textDirectionHeuristicCompat = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        }
        return textDirectionHeuristicCompat.isRtl(charSequence, 0, charSequence.length());
    }

    /**
     * typefaceChanged() treats two nulls as equal and otherwise uses equals(), so only a real
     * change recalculates.
     */
    final void setCollapsedTypeface(final Typeface collapsedTypeface) {
        if (this.typefaceChanged(this.collapsedTypeface, collapsedTypeface)) {
            this.collapsedTypeface = collapsedTypeface;
            this.recalculate();
        }
    }

    final void setExpandedTypeface(final Typeface expandedTypeface) {
        if (this.typefaceChanged(this.expandedTypeface, expandedTypeface)) {
            this.expandedTypeface = expandedTypeface;
            this.recalculate();
        }
    }

    /**
     * Sets both typefaces with no change check, so it always recalculates.
     */
    public final void setTypefaces(final Typeface typeface) {
        this.collapsedTypeface = typeface;
        this.expandedTypeface = typeface;
        this.recalculate();
    }

    /**
     * Falls back to Typeface.DEFAULT so callers never get null.
     */
    public final Typeface getCollapsedTypeface() {
        Typeface defaultFromStyle;
        if (this.collapsedTypeface != null) {
            defaultFromStyle = this.collapsedTypeface;
        }
        else {
            defaultFromStyle = Typeface.DEFAULT;
        }
        return defaultFromStyle;
    }

    final Typeface getExpandedTypeface() {
        Typeface defaultFromStyle;
        if (this.expandedTypeface != null) {
            defaultFromStyle = this.expandedTypeface;
        }
        else {
            defaultFromStyle = Typeface.DEFAULT;
        }
        return defaultFromStyle;
    }

    /**
     * Clamps first, so 1.5 becomes 1.0 and -0.2 becomes 0. Only the per-fraction blend is redone;
     * base positions from the last recalculate() are reused, which keeps this cheap for every
     * animation frame.
     */
    public final void setExpansionFraction(final float requested) {
        final float fraction = MathUtils.clamp(requested, 0.0f, 1.0f);
        if (fraction != this.expansionFraction) {
            this.expansionFraction = fraction;
            this.recalculateOffsets();
        }
    }

    /**
     * Null-safe inequality: null and null give false, null and non-null give true, otherwise the
     * result is !equals().
     */
    private boolean typefaceChanged(final Typeface typeface, final Typeface typeface2) {
        return (typeface != null && !typeface.equals(typeface2)) || (typeface == null && typeface2 != null);
    }

    /**
     * The state is stored either way; true tells the caller a redraw is needed because a colour
     * depends on state.
     */
    public final boolean setState(final int[] state) {
        this.state = state;
        if (this.isStateful()) {
            this.recalculate();
            return true;
        }
        return false;
    }

    /**
     * True when either colour list varies by state; a null list counts as not stateful.
     */
    final boolean isStateful() {
        return (this.collapsedTextColor != null && this.collapsedTextColor.isStateful()) || (this.expandedTextColor != null && this.expandedTextColor.isStateful());
    }

    public final float getExpansionFraction() {
        return this.expansionFraction;
    }

    public final float getExpandedTextSize() {
        return this.expandedTextSize;
    }

    final float getCollapsedTextSize() {
        return this.collapsedTextSize;
    }

    private void recalculateOffsets() {
        this.calculateOffsets(this.expansionFraction);
    }

    /**
     * Blends position, size, colour and shadow for one fraction and posts an invalidate. Position
     * and size pass through their interpolators. Example with no interpolator: expandedDrawX 10,
     * collapsedDrawX 50 and fraction 0.25 give 10 + 0.25 * 40 = 20.
     */
    private void calculateOffsets(final float fraction) {
        this.interpolateBounds(fraction);
        this.currentDrawX = lerp(this.expandedDrawX, this.collapsedDrawX, fraction, this.positionInterpolator);
        this.currentDrawY = lerp(this.expandedDrawY, this.collapsedDrawY, fraction, this.positionInterpolator);
        this.applyTextSize(lerp(this.collapsedTextSize, this.expandedTextSize, fraction, this.textSizeInterpolator));
        // Reference comparison: with the same list at both ends no blend is needed. Both lists
        // must be non-null by now because the colour getters dereference them.
        if (this.collapsedTextColor != this.expandedTextColor) {
            this.textPaint.setColor(blendColors(this.getCurrentExpandedTextColor(), this.getCurrentCollapsedTextColor(), fraction));
        }
        else {
            this.textPaint.setColor(this.getCurrentCollapsedTextColor());
        }
        // Shadow parameters and colour blend linearly, ignoring the interpolators.
        this.textPaint.setShadowLayer(lerp(this.collapsedShadowRadius, this.expandedShadowRadius, fraction, null), lerp(this.collapsedShadowDx, this.expandedShadowDx, fraction, null), lerp(this.collapsedShadowDy, this.expandedShadowDy, fraction, null), blendColors(this.collapsedShadowColor, this.expandedShadowColor, fraction));
        ViewCompat.postInvalidateOnAnimation(this.mView);
    }

    /**
     * A state with no matching entry yields 0, the default passed to getColorForState().
     */
    private int getCurrentExpandedTextColor() {
        int colorForState;
        if (this.state != null) {
            colorForState = this.expandedTextColor.getColorForState(this.state, 0);
        }
        else {
            colorForState = this.expandedTextColor.getDefaultColor();
        }
        return colorForState;
    }

    private int getCurrentCollapsedTextColor() {
        int colorForState;
        if (this.state != null) {
            colorForState = this.collapsedTextColor.getColorForState(this.state, 0);
        }
        else {
            colorForState = this.collapsedTextColor.getDefaultColor();
        }
        return colorForState;
    }

    /**
     * Computes the fixed draw origin for each end of the animation. For each end it sizes the
     * paint through calculateUsingTextSize(), measures the ellipsized text, then places the
     * baseline from vertical gravity and the left edge from horizontal gravity. The current size
     * is saved first and reapplied at the end because measuring leaves the shared paint at the
     * last size used.
     */
    private void calculateBaseOffsets() {
        final float currentTextSize = this.currentTextSize;
        this.calculateUsingTextSize(this.expandedTextSize);
        float measureText;
        if (this.displayedText != null) {
            measureText = this.textPaint.measureText(this.displayedText, 0, this.displayedText.length());
        }
        else {
            // Text that was never set measures as zero width, so centred or right gravity puts the
            // origin on the centre or right edge.
            measureText = 0.0f;
        }
        // START and END resolve against isRtl of the text measured so far, not the view's own
        // layout direction.
        final int absoluteGravity = GravityCompat.getAbsoluteGravity(this.collapsedTextGravity, this.isRtl ? ViewCompat.LAYOUT_DIRECTION_RTL : ViewCompat.LAYOUT_DIRECTION_LTR);
        // Anything but TOP and BOTTOM is centred
        // on the baseline. For example, with ascent -12 and descent 4 the baseline sits (16 / 2) -
        // 4 = 4 px below centerY.
        switch (absoluteGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            default: {
                this.collapsedDrawY = this.collapsedBounds.centerY() + ((this.textPaint.descent() - this.textPaint.ascent()) / 2.0f - this.textPaint.descent());
                break;
            }
            case Gravity.TOP: {
                // ascent is negative, so glyph tops meet the top edge: top 0 and ascent -12 put
                // the baseline at 12.
                this.collapsedDrawY = this.collapsedBounds.top - this.textPaint.ascent();
                break;
            }
            case Gravity.BOTTOM: {
                // The baseline sits on the bottom edge, so descenders extend below it.
                this.collapsedDrawY = this.collapsedBounds.bottom;
                break;
            }
        }
        // After resolution, LEFT and any value but CENTER_HORIZONTAL and RIGHT
        // fall through to the left edge.
        switch (GravityCompat.RELATIVE_HORIZONTAL_GRAVITY_MASK & absoluteGravity) {
            case Gravity.CENTER_HORIZONTAL: {
                // centerX 100 and a text width of 40 start the text at 80.
                this.collapsedDrawX = this.collapsedBounds.centerX() - measureText / 2.0f;
                break;
            }
            case Gravity.RIGHT: {
                this.collapsedDrawX = this.collapsedBounds.right - measureText;
                break;
            }
            default: {
                this.collapsedDrawX = this.collapsedBounds.left;
                break;
            }
        }
        // Second pass for the other end, repeating the same steps with the other size and gravity.
        this.calculateUsingTextSize(this.collapsedTextSize);
        float measureText2;
        if (this.displayedText != null) {
            measureText2 = this.textPaint.measureText(this.displayedText, 0, this.displayedText.length());
        }
        else {
            measureText2 = 0.0f;
        }
        final int absoluteGravity2 = GravityCompat.getAbsoluteGravity(this.expandedTextGravity, this.isRtl ? ViewCompat.LAYOUT_DIRECTION_RTL : ViewCompat.LAYOUT_DIRECTION_LTR);
        switch (absoluteGravity2 & Gravity.VERTICAL_GRAVITY_MASK) {
            default: {
                this.expandedDrawY = this.expandedBounds.centerY() + ((this.textPaint.descent() - this.textPaint.ascent()) / 2.0f - this.textPaint.descent());
                break;
            }
            case Gravity.TOP: {
                this.expandedDrawY = this.expandedBounds.top - this.textPaint.ascent();
                break;
            }
            case Gravity.BOTTOM: {
                this.expandedDrawY = this.expandedBounds.bottom;
                break;
            }
        }
        switch (absoluteGravity2 & GravityCompat.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL: {
                this.expandedDrawX = this.expandedBounds.centerX() - measureText2 / 2.0f;
                break;
            }
            case Gravity.RIGHT: {
                this.expandedDrawX = this.expandedBounds.right - measureText2;
                break;
            }
            default: {
                this.expandedDrawX = this.expandedBounds.left;
                break;
            }
        }
        // Positions just changed, so any cached bitmap is stale; applyTextSize() then restores the
        // saved size and may build a new one.
        this.clearExpandedTexture();
        this.applyTextSize(currentTextSize);
    }

    /**
     * Blends left, right and bottom between the rectangles; top follows the blended draw Y values
     * instead of the rectangle tops.
     */
    private void interpolateBounds(final float fraction) {
        this.currentBounds.left = lerp(this.expandedBounds.left, this.collapsedBounds.left, fraction, this.positionInterpolator);
        this.currentBounds.top = lerp(this.expandedDrawY, this.collapsedDrawY, fraction, this.positionInterpolator);
        this.currentBounds.right = lerp(this.expandedBounds.right, this.collapsedBounds.right, fraction, this.positionInterpolator);
        this.currentBounds.bottom = lerp(this.expandedBounds.bottom, this.collapsedBounds.bottom, fraction, this.positionInterpolator);
    }

    /**
     * Paints the text at currentDrawX and currentDrawY using the paint state left by the last
     * calculation; nothing is drawn until displayedText exists and both bounds are valid. The save
     * and restoreToCount pair keeps the scale from leaking into other drawing.
     */
    public final void draw(final Canvas canvas) {
        final int saveCount = canvas.save();
        if (this.displayedText != null && this.hasValidBounds) {
            final float x = this.currentDrawX;
            final float y = this.currentDrawY;
            final boolean drawTexture = this.useTexture && this.expandedTextBitmap != null;
            float scaledAscent;
            if (drawTexture) {
                scaledAscent = this.ascent * this.scale;
            }
            else {
                this.textPaint.ascent();
                scaledAscent = 0.0f;
                this.textPaint.descent();
            }
            // A bitmap is placed by its top-left corner while drawText takes a baseline, so the
            // texture path adds the scaled negative ascent: y 100, ascent -12 and scale 2 give a
            // top of 76.
            final float drawY = drawTexture ? y + scaledAscent : y;
            // Scaling about (x, drawY) keeps that point fixed while the text grows or shrinks
            // around it.
            if (this.scale != 1.0f) {
                canvas.scale(this.scale, this.scale, x, drawY);
            }
            if (drawTexture) {
                canvas.drawBitmap(this.expandedTextBitmap, x, drawY, this.texturePaint);
            }
            else {
                canvas.drawText(this.displayedText, 0, this.displayedText.length(), x, drawY, this.textPaint);
            }
        }
        canvas.restoreToCount(saveCount);
    }

    /**
     * Per-channel linear blend truncated to int: ratio 0.5 between alpha 255 and 0 gives 127.
     * Ratio 0 returns color1 and ratio 1 returns color2.
     */
    private static int blendColors(final int color1, final int color2, final float ratio) {
        final float inverseRatio = 1.0f - ratio;
        return Color.argb((int)(Color.alpha(color1) * inverseRatio + Color.alpha(color2) * ratio), (int)(Color.red(color1) * inverseRatio + Color.red(color2) * ratio), (int)(Color.green(color1) * inverseRatio + Color.green(color2) * ratio), (int)(Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio));
    }

    /**
     * A null interpolator means the raw fraction is used.
     */
    private static float lerp(final float startValue, final float endValue, final float fraction, final Interpolator interpolator) {
        float interpolation = fraction;
        if (interpolator != null) {
            interpolation = interpolator.getInterpolation(fraction);
        }
        return AnimationUtils.lerp(startValue, endValue, interpolation);
    }

    /**
     * Picks the base size and typeface for a requested size, sets scale to the remaining ratio,
     * and ellipsizes the text into the available width again when something relevant changed.
     * Returns at once while text is null, leaving displayedText null.
     */
    private void calculateUsingTextSize(final float size) {
        if (this.text == null) {
            return;
        }
        float availableWidth = this.collapsedBounds.width();
        final float width = this.expandedBounds.width();
        boolean updateDrawText;
        float textSize;
        // Within 0.001 counts as equal, so tiny interpolation error at the ends still takes the
        // exact branch with scale 1.
        if (floatsNearlyEqual(size, this.expandedTextSize)) {
            textSize = this.expandedTextSize;
            this.scale = 1.0f;
            if (this.typefaceChanged(this.currentTypeface, this.collapsedTypeface)) {
                this.currentTypeface = this.collapsedTypeface;
                updateDrawText = true;
            }
            else {
                updateDrawText = false;
            }
        }
        else {
            textSize = this.collapsedTextSize;
            updateDrawText = this.typefaceChanged(this.currentTypeface, this.expandedTypeface);
            if (updateDrawText) {
                this.currentTypeface = this.expandedTypeface;
            }
            if (floatsNearlyEqual(size, this.collapsedTextSize)) {
                this.scale = 1.0f;
            }
            else {
                // For example size 20 over a base of 15 gives scale 1.333, which draw() applies to
                // the canvas.
                this.scale = size / this.collapsedTextSize;
            }
            // Limit the width so the text still fits the other bounds once scaled by the size ratio
            final float textSizeRatio = this.expandedTextSize / this.collapsedTextSize;
            // Example: expanded 30 and collapsed 15 give ratio 2; widths 200 and 300 make 400 >
            // 300, so availableWidth becomes min(150, 200) = 150.
            if (width * textSizeRatio > availableWidth) {
                availableWidth = Math.min(availableWidth / textSizeRatio, width);
            }
            else {
                availableWidth = width;
            }
        }
        // Without a positive width the size and boundsChanged stay as they were, so a later call
        // with real bounds still ellipsizes again.
        if (availableWidth > 0.0f) {
            updateDrawText |= (this.currentTextSize != textSize || this.boundsChanged);
            this.currentTextSize = textSize;
            this.boundsChanged = false;
        }
        // A null displayedText always forces this path, which is how setText() makes sure new text
        // gets measured.
        if (this.displayedText == null || updateDrawText) {
            this.textPaint.setTextSize(this.currentTextSize);
            this.textPaint.setTypeface(this.currentTypeface);
            // Linear text is turned on only when draw() will scale the canvas.
            this.textPaint.setLinearText(this.scale != 1.0f);
            final CharSequence ellipsize = TextUtils.ellipsize(this.text, this.textPaint, availableWidth, TextUtils.TruncateAt.END);
            // Content comparison; only a different string replaces displayedText and recomputes
            // isRtl.
            if (!TextUtils.equals(ellipsize, this.displayedText)) {
                this.displayedText = ellipsize;
                this.isRtl = this.isRtlText(this.displayedText);
            }
        }
    }

    /**
     * Updates paint state for a size, then chooses the bitmap path only below API 18 and only when
     * scale is not 1.
     */
    private void applyTextSize(final float currentTextSize) {
        this.calculateUsingTextSize(currentTextSize);
        this.useTexture = (CollapsingTextHelper.IS_PRE_JELLY_BEAN_MR2 && this.scale != 1.0f);
        if (this.useTexture) {
            this.createExpandedTexture();
        }
        ViewCompat.postInvalidateOnAnimation(this.mView);
    }

    private static boolean floatsNearlyEqual(final float n, final float n2) {
        return Math.abs(n - n2) < 0.001f;
    }

    /**
     * Builds the cached bitmap once; it returns early while one exists, when the expanded bounds
     * are empty, or when there is no displayed text. calculateOffsets(0) first puts the paint into
     * its fraction-0 state, and the bitmap is sized from the text width and the ascent-to-descent
     * height.
     */
    private void createExpandedTexture() {
        if (this.expandedTextBitmap != null || this.expandedBounds.isEmpty() || TextUtils.isEmpty(this.displayedText)) {
            return;
        }
        this.calculateOffsets(0.0f);
        this.ascent = this.textPaint.ascent();
        this.descent = this.textPaint.descent();
        final int width = Math.round(this.textPaint.measureText(this.displayedText, 0, this.displayedText.length()));
        final int height = Math.round(this.descent - this.ascent);
        // A zero-sized measurement leaves the bitmap null, so draw() falls back to drawText.
        if (width <= 0 || height <= 0) {
            return;
        }
        this.expandedTextBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A baseline at height - descent puts glyphs flush with the top: ascent -12 and descent 4
        // give height 16 and baseline 12.
        new Canvas(this.expandedTextBitmap).drawText(this.displayedText, 0, this.displayedText.length(), 0.0f, height - this.textPaint.descent(), this.textPaint);
        if (this.texturePaint == null) {
            // Flags 3 are ANTI_ALIAS_FLAG plus FILTER_BITMAP_FLAG, smoothing the bitmap when
            // draw() scales it.
            this.texturePaint = new Paint(3);
        }
    }

    /**
     * Does nothing until the view has been laid out with non-zero size; values set earlier take
     * effect on the next call.
     */
    public final void recalculate() {
        if (this.mView.getHeight() <= 0 || this.mView.getWidth() <= 0) {
            return;
        }
        this.calculateBaseOffsets();
        this.recalculateOffsets();
    }

    /**
     * Null text always passes the check, so setting null recalculates each time. Clearing
     * displayedText and the bitmap makes calculateUsingTextSize() ellipsize the new text.
     */
    public final void setText(final CharSequence text) {
        if (text == null || !text.equals(this.text)) {
            this.text = text;
            this.displayedText = null;
            this.clearExpandedTexture();
            this.recalculate();
        }
    }

    public final CharSequence getText() {
        return this.text;
    }

    /**
     * Frees the bitmap's pixel memory before dropping the reference.
     */
    private void clearExpandedTexture() {
        if (this.expandedTextBitmap != null) {
            this.expandedTextBitmap.recycle();
            this.expandedTextBitmap = null;
        }
    }

    final ColorStateList getExpandedTextColorStateList() {
        return this.expandedTextColor;
    }

    public final ColorStateList getCollapsedTextColorStateList() {
        return this.collapsedTextColor;
    }

    static {
        IS_PRE_JELLY_BEAN_MR2 = (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2);
        DEBUG_PAINT = null;
    }
}

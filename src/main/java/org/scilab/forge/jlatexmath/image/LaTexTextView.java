/*
 * A TextView that shows text mixing plain text, remote <img> tags and LaTeX math, drawing each
 * formula as a bitmap span. setLinketext strips \phantom commands and records the new
 * SpannableString as the latest. It then puts image spans over qualifying img tags and hands off
 * to renderFormulas. Formula parsing (findFormulas) runs on a Bolts background thread, while
 * drawing (renderFormula), downscaling, span placement and setText run in a continuation on the UI
 * thread. A continuation whose spannable is no longer latestSpannable discards its work, and
 * buildSpannable is a synchronous alternative that fills formula ranges from BitmapCache or a
 * blank placeholder.
 */
package org.scilab.forge.jlatexmath.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.BitmapCache;
import unnamed.CenteredImageSpan;
import unnamed.FormulaMatch;
import unnamed.RemoteImageDrawable;
import org.scilab.forge.jlatexmath.TeXConstants;
import org.scilab.forge.jlatexmath.core.AjLatexMath;
import org.scilab.forge.jlatexmath.core.Insets;
import org.scilab.forge.jlatexmath.core.TeXFormula;
import org.scilab.forge.jlatexmath.core.TeXIcon;
import bolts.Continuation;
import bolts.Task;

/**
 * 在Android中实现数学公式排版
 */
@SuppressLint("AppCompatCustomView")
public class LaTexTextView extends TextView {

    /**
     * The lazy group needs at least one character and ends at the first closing brace after it, so
     * for \phantom{{a}} the removed text is \phantom{{a} and a stray } stays behind.
     */
    private static final String phantomRegex = "\\\\phantom\\{(.+?)\\}";
    // Matches inline math, e.g. $ this_is_math $
    private static final Pattern inlineMathPattern = Pattern.compile("(?i)\\$\\$?((.|\\n)+?)\\$\\$?");
    // Matches display math, e.g. \[ this_is_math \] - uses non-greedy matching
    private static final Pattern displayMathPattern = Pattern.compile("(?i)\\\\[(\\[]((.|\\n)*?)\\\\[\\])]");
    // Matches tex tag, e.g. [tex] this_is_math  [/tex]
    private static final Pattern texTagPattern = Pattern.compile("(?i)\\[tex]((.|\\n)*?)\\[/tex]");
    // Matches environments, e.g. \begin{someEnv} this_is_math \end{someEnv}
    private static final Pattern environmentPattern = Pattern.compile("(?i)\\\\begin\\{.*?\\}(.|\\n)*?\\\\end\\{.*?\\}");
    // Matches braced math, e.g. ${ this_is_math }$
    private static final Pattern bracedMathPattern = Pattern.compile("\\$\\{(.+?)\\}\\$");
    // Matches image
    private static Pattern imgTagPattern = Pattern.compile("<(img|IMG)(.*?)>");
    /**
     * The closing quote of src must be followed directly by />, so only self-closing tags written
     * like <img src="..."/> yield a URL (a space before / makes it fail); group 2 is the URL text.
     */
    private static Pattern imgSrcPattern = Pattern.compile("(src|SRC)=\"(.*?)\"/>");
    private static Pattern srcUrlPattern = Pattern.compile("(?<=src=\\\").*?(?=\\\")");
    /**
     * This is the widest a formula bitmap may be: 80% of the screen width in pixels, read once
     * from the system resources when the class loads. On a 1080-pixel-wide screen this is 864.
     */
    static int maxImageWidth = (int) (0.8d * Resources.getSystem().getDisplayMetrics().widthPixels);
    // All the above
    private static final Pattern[] mathPatterns = {inlineMathPattern, displayMathPattern, texTagPattern, environmentPattern, bracedMathPattern};
    /**
     * Kept from the constructor for building the image spans and the remote drawables.
     */
    private Context context;
    // The text of the last setLinketext call: an earlier call's formula task must not replace it.
    private SpannableString latestSpannable;

    public LaTexTextView(Context context) {
        super(context);
        initContext(context);
    }

    public LaTexTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public LaTexTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    /**
     * Shared by all three constructors so each stores the context the same way.
     */
    private void initContext(Context context) {
        this.context = context;

    }

    /**
     * Null or empty input is replaced by a fixed placeholder string, so something is always
     * rendered. The new spannable becomes latestSpannable before any async work starts, which is
     * what lets a slower earlier call see that it is stale. Nothing is shown synchronously:
     * setText happens later, in the UI continuation of renderFormulas.
     */
    public void setLinketext(String text) {
        if (text == null || text.equals("")) {
            text = "暂无";
        }

        String newTextLine = stripPhantoms(text);
        AjLatexMath.setColor(getCurrentTextColor());
        SpannableString spannable = new SpannableString(newTextLine);
        latestSpannable = spannable;
        loadImages(spannable, newTextLine);
    }

    /**
     * Scans the already stripped text for <img ...> tags and places an ImageSpan over each one
     * whose src contains http, so the remote image is drawn in place of the tag markup. Tags
     * without a self-closing src, or with a non-http src, stay as plain text. The spans go onto
     * the same spannable that renderFormulas later adds formula spans to.
     */
    private void loadImages(SpannableString spannable, String text) {
        float textSize = getTextSize();
        Matcher imgTagMatcher = imgTagPattern.matcher(text);
        while (imgTagMatcher.find()) {
            String imgTag = imgTagMatcher.group();
            Matcher srcMatcher = imgSrcPattern.matcher(imgTag);

            String src = null;
            if (srcMatcher.find()) {
                // Group 2 is the quoted URL. It is trimmed so that spaces inside the quotes do not
                // reach the loader.
                src = srcMatcher.group(2).trim();
            }
            if (!TextUtils.isEmpty(src)) {
                if (src.contains("http")) {

                    Drawable drawable = new RemoteImageDrawable(this, context, (int) (textSize)).load(src);

                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    spannable.setSpan(span, imgTagMatcher.start(), imgTagMatcher.start() + srcMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Called after the image loop, so the formula spans are added to a spannable that already
        // carries the image spans.
        renderFormulas(spannable, text);
    }

    /**
     * Removes every \phantom{...} command. The matcher walks the original string while text is
     * rebuilt, and String.replace drops every copy of the matched command at once. Later matches
     * of the same command then replace nothing. Example: a\phantom{x}b becomes ab.
     */
    public String stripPhantoms(String text) {
        Matcher matcher = Pattern.compile(phantomRegex).matcher(text);
        while (matcher.find()) {
            String group = matcher.group();
            if (group.startsWith("\\")) {
                text = text.replace(group, "");
            }
        }
        return text;
    }

    /**
     * Two-stage pipeline: findFormulas (regex and TeX parsing) runs via Task.callInBackground, and
     * the continuation runs on Task.UI_THREAD_EXECUTOR, where bitmaps are drawn, spans are set and
     * setText is called. Both stages share the spannable and text captured here.
     */
    private void renderFormulas(final SpannableString spannable, final String text) {
        Task task = Task.callInBackground(new Callable() {
            @Override
            public Object call() throws Exception {
                return this.computeFormulas();
            }

            // Any exception from parsing faults the task; the continuation checks for this with
            // isFaulted.
            public ArrayList<FormulaMatch> computeFormulas() throws Exception {
                return LaTexTextView.this.findFormulas(text);
            }
        });
        task.continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                // A formula that fails to parse leaves the text shown without formula images.
                ArrayList<FormulaMatch> formulas = task.isFaulted() ? new ArrayList<FormulaMatch>() : (ArrayList) task.getResult();
                // Only the spannable from the newest setLinketext call is applied, so an older
                // task that finishes late returns without touching the view. A faulted parse
                // arrives here as an empty list, so the text is still shown, with its image spans
                // but with no formula spans.
                if (formulas != null && spannable == latestSpannable) {
                    for (int i = 0; i < formulas.size(); i++) {
                        FormulaMatch formulaMatch = formulas.get(i);
                        // renderFormula reads the paint's text size at this moment, not at the
                        // time of the setLinketext call.
                        Bitmap formulaBitmap = LaTexTextView.this.renderFormula(formulaMatch.getFormula());
                        // Formulas wider than maxImageWidth are scaled down keeping the aspect
                        // ratio. A 1200x300 bitmap with a limit of 864 becomes 864x216
                        // (864*300/1200). The multiply happens before the integer divide, so the
                        // height is truncated, not rounded.
                        if (formulaBitmap.getWidth() > LaTexTextView.this.maxImageWidth) {
                            int height = LaTexTextView.this.maxImageWidth * formulaBitmap.getHeight() / formulaBitmap.getWidth();
                            formulaBitmap = Bitmap.createScaledBitmap(formulaBitmap, LaTexTextView.this.maxImageWidth, height, false);
                        }
                        // Start and end are offsets into text, the same string the spannable was
                        // built from, so they line up with its characters. The span replaces the
                        // whole match, delimiters included.
                        spannable.setSpan(new CenteredImageSpan(context, formulaBitmap), formulaMatch.getStart(), formulaMatch.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The spannable is displayed only here, so the image spans and the formula
                    // spans become visible together.
                    LaTexTextView.this.setText(spannable);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Synchronous counterpart of the formula path: every pattern match gets a CenteredImageSpan
     * without any parsing or drawing. A bitmap cached in BitmapCache under the exact matched text
     * (delimiters included) is used when present. Otherwise one blank placeholder, sized 10 by 3
     * text-size units, is created once, cached under a fixed key and shared by all uncached
     * matches.
     */
    public SpannableString buildSpannable(
            String text
    ) {
        SpannableString spannable = new SpannableString(text);

        for (int i = 0; i < mathPatterns.length; i++) {
            Matcher matcher = mathPatterns[i].matcher(text);
            while (matcher.find()) {
                String formulaStr = matcher.group();
                Bitmap bitmap = BitmapCache.getInstance().get(formulaStr);
                if (bitmap == null) {
                    bitmap = BitmapCache.getInstance().get("103");
                    if (bitmap == null) {
                        bitmap = createPlaceholder(10, 3);
                        BitmapCache.getInstance().put("103", bitmap);
                    }
                }
                spannable.setSpan(new CenteredImageSpan(
                        context,
                        bitmap),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }
        return spannable;
    }

    /**
     * Runs on the background thread. Each of the five patterns is applied to the full text in
     * turn, so results are grouped by pattern, not ordered by position, and text matched by two
     * patterns appears twice. The whole match, delimiters included, goes to
     * TeXFormula.getPartialTeXFormula, and any exception thrown there ends the whole call. The
     * display pattern's character classes also accept \( ... \) and mixed pairs such as \[ ... \).
     */
    public ArrayList<FormulaMatch> findFormulas(
            String text
    ) {
        ArrayList<FormulaMatch> result = new ArrayList<>();
        for (int i = 0; i < mathPatterns.length; i++) {
            Matcher matcher = mathPatterns[i].matcher(text);
            while (matcher.find()) {
                String formulaString = matcher.group();

                TeXFormula formula = TeXFormula.getPartialTeXFormula(formulaString);
                result.add(new FormulaMatch(formula, matcher.start(), matcher.end(), formulaString));
            }
        }
        return result;
    }

    /**
     * Draws one parsed formula into a transparent bitmap on the UI thread. Font size, layout width
     * and leading all derive from the paint's text size divided by density. With a 48-pixel text
     * size at density 3 that value is 16, used as the font size and, with the max-width flag, as
     * the left-aligned layout width in sp.
     */
    private Bitmap renderFormula(TeXFormula formula) {
        TeXIcon formulaBox = formula.new TeXIconBuilder().setStyle(
                TeXConstants.STYLE_DISPLAY
        ).setSize(
                getPaint().getTextSize() / getPaint().density
        ).setWidth(
                TeXConstants.UNIT_SP,
                getPaint().getTextSize() / getPaint().density,
                TeXConstants.ALIGN_LEFT
        ).setIsMaxWidth(true).setInterLineSpacing(
                TeXConstants.UNIT_SP,
                AjLatexMath.getLeading(getPaint().getTextSize() / getPaint().density)
        ).build();
        // 5 on every side, matching the 5 + 5 that createPlaceholder adds to each dimension.
        int padding = 5;
        formulaBox.setInsets(new Insets(padding, padding, padding, padding));

        // The bitmap takes the icon's width and height as reported after the insets are set.
        // ARGB_4444 stores four bits per channel, half the memory of ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(formulaBox.getIconWidth(), formulaBox.getIconHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        formulaBox.paintIcon(canvas, 0, 0);
        return bitmap;
    }

    /**
     * Builds an empty transparent bitmap sized like a formula of the given text-size multiples.
     * Each side is textSize * factor / density, plus 0.99 so most fractional values round up at
     * the int cast, plus 10 for padding. With textSize 48 and density 3, the width is 48*10/3 =
     * 160, + 10.99 = 170.99, giving 170; the height is 48 + 10.99, giving 58.
     */
    private Bitmap createPlaceholder(
            float widthFormulaWH,
            float heightFormulaWH
    ) {
        int formulaWidth = (int) (getPaint().getTextSize() * widthFormulaWH / getPaint().density + 0.99d + 5.0d + 5.0d);
        int formulaHeight = (int) (getPaint().getTextSize() * heightFormulaWH / getPaint().density + 0.99d + 5.0d + 5.0d);
        Bitmap bitmap = Bitmap.createBitmap(formulaWidth, formulaHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        return bitmap;
    }
}

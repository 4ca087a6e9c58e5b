/*
 * Shows answer text containing LaTeX in a WebView that typesets it with MathJax, and can copy a
 * LaTeX-free version of the same text to the clipboard. setLaTeXText runs regex clean-up passes on
 * an IO coroutine, finishes more passes on the main thread, then HTML-escapes the result into an
 * HTML template and loads it. The cleaned string is kept in latexTextBase. copyPlainText later
 * reads it and flattens it further through extractPlainTextFromLaTeX before writing it to the
 * clipboard, so a copy only reflects text once a setLaTeXText call has finished. The remaining
 * functions are standalone regex rewrites on strings and keep no state of their own.
 */
package ai.meldevio.utils

import ai.meldevio.extensions.pxtodp
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

open class AnswerViewChat : WebView {

    // Page colours of the chat bubble. AnswerView overrides them with getters, since the template
    // below reads them while this class is being constructed.
    protected open val pageBackground: String get() = "#529DFE"
    protected open val pageTextColour: String get() = "#FFFFFF"

    /**
     * Built once as a property initializer, so the colour properties and pxtodp are evaluated
     * during construction. ${'$'} is how a raw string yields a literal dollar sign, giving MathJax
     * $...$ and \(...\) for inline maths and $$...$$ and \[...\] for display maths. The body
     * starts hidden and the queued MathJax callback makes it visible after typesetting, so raw TeX
     * is not shown first. The single %s is where setLaTeXText inserts the escaped text.
     */
    private val htmlContentTemplate = """
        <html>
        <head>
            <script type="text/javascript" src="https://cdnjs.cloudflare.com/ajax/libs/mathjax/2.7.7/MathJax.js?config=TeX-AMS-MML_HTMLorMML"></script>
            <script type="text/javascript">
                MathJax.Hub.Config({
                    extensions: ["tex2jax.js"],
                    jax: ["input/TeX", "output/HTML-CSS"],
                    tex2jax: {
                        inlineMath: [ ['${'$'}','${'$'}'], ["\\(","\\)"] ],
                        displayMath: [ ['${'$'}${'$'}','${'$'}${'$'}'], ["\\[","\\]"] ]
                    },
                    "HTML-CSS": { availableFonts: ["TeX"] }
                });

                MathJax.Hub.Queue(function() {
                    document.body.style.visibility = "visible";
                });
            </script>
            <style type="text/css">
                body {
                    margin: 0;
                    padding: 0;
                    background-color: ${pageBackground};
                    visibility: hidden;
                }
                .content {
                    width: 80%;
                    height: auto;
                    overflow: auto;
                    padding: 16px;
                     font-size:  ${pxtodp(92)};
                    color: ${pageTextColour};
                    line-height: 1.6;
                }
                p, .MathJax_Display {
                font-size:  ${pxtodp(92)}; /* Set a larger font size for simple English text */
            }
            .MathJax_Display {
                font-size:  ${pxtodp(120)}; /* Adjust font size for MathJax content separately if needed */
            }
            </style>
        </head>
        <body>
            <div class="content">
                %s
            </div>
        </body>
        </html>
    """.trimIndent()

    /**
     * Same MathJax configuration, but with fixed colours and pixel font sizes instead of the
     * overridable colour properties and pxtodp.
     */
    private val htmlContentTemplatework = """<html>
<head>
    <script type="text/javascript" src="https://cdnjs.cloudflare.com/ajax/libs/mathjax/2.7.7/MathJax.js?config=TeX-AMS-MML_HTMLorMML"></script>
    <script type="text/javascript">
        MathJax.Hub.Config({
            extensions: ["tex2jax.js"],
            jax: ["input/TeX", "output/HTML-CSS"],
            tex2jax: {
                inlineMath: [ ['${'$'}','${'$'}'], ["\\(","\\)"] ],
                displayMath: [ ['${'$'}${'$'}','${'$'}${'$'}'], ["\\[","\\]"] ]
            },
            "HTML-CSS": { availableFonts: ["TeX"] }
        });

        MathJax.Hub.Queue(function() {
            document.body.style.visibility = "visible";
        });
    </script>
    <style type="text/css">
        body {
            margin: 0;
            padding: 0;
            background-color: #529DFE;
            visibility: hidden;
        }
        .content {
            width: 100%;
            height: auto;
            overflow: auto;
            padding: 16px;
            font-size: 30px;
            color: #FFFFFF;
            line-height: 1.6;
        }
        p, .MathJax_Display {
            font-size: 22px;
        }
    </style>
</head>
<body>
    <div class="content">
        %s
    </div>
</body>
</html>"""

    /**
     * Both constructors go straight to WebView's own; the property initializers and the init block
     * then run in source order, so htmlContentTemplate already exists when the settings are
     * applied.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    /**
     * JavaScript must be on for the MathJax script to run; LOAD_NO_CACHE makes loads skip the
     * cache, and the plain WebViewClient keeps navigations inside this view instead of handing
     * them to another app.
     */
    init {
        settings.javaScriptEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        settings.setSupportZoom(false)
        this.isHorizontalScrollBarEnabled = false
        this.isVerticalScrollBarEnabled = false
        this.isHorizontalScrollBarEnabled = false
        settings.setSupportZoom(false)
        settings.defaultTextEncodingName = "utf-8"
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        webViewClient = WebViewClient()
    }

    /**
     * Cleaned text from the latest setLaTeXText steps; written on an IO thread and then on the
     * main thread, and read by copyPlainText. It is empty until the first call, in which case the
     * copied text is empty.
     */
    internal var latexTextBase: String = ""
    fun copyPlainText() {
        var plainText: String? = null

        // The extraction awaits the Deferred from extractPlainTextFromLaTeX; invokeOnCompletion
        // fires whether that succeeds or throws, and after a throw plainText is still null when
        // the clip is built.
        CoroutineScope(Dispatchers.IO).async {
            plainText = extractPlainTextFromLaTeX(latexTextBase).await()
        }.invokeOnCompletion {
            // Copy plain text to clipboard
            Handler(Looper.getMainLooper()).post {
                // Runs inside a post to the main looper because the completion handler may run on
                // an IO thread, while the Toast has to be shown from the main thread.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", plainText)
                clipboard.setPrimaryClip(clip)

                Toast.makeText(context, "Text copied without LaTeX", Toast.LENGTH_SHORT).show()
            }
        }


    }

    /**
     * Flattens LaTeX to readable text in a fixed order: commands with arguments are removed whole,
     * then known symbol commands become Unicode, then braces, dollar signs, carets, underscores
     * and backslashes are stripped and whitespace is collapsed. Example: "\frac{1}{2}" loses
     * "\frac{1}" at the first step, leaving "{2}", and ends as "2".
     */
    internal fun extractPlainTextFromLaTeX(latexText: String): Deferred<String> {
        return CoroutineScope(Dispatchers.IO).async {

            var plainText = latexText

            plainText = plainText.replace("\\\\[a-zA-Z]+\\{[^}]*\\}".toRegex(), "")
            // Removes \cmd[opt]{arg} whole, e.g. "\sqrt[3]{8}", which the previous pattern misses
            // because a bracket follows the command name.
            plainText = plainText.replace("\\\\[a-zA-Z]+\\[[^\\]]*\\]\\{[^}]*\\}".toRegex(), "")
            // Drops a bare \cmd[opt] that has no brace group after it.
            plainText = plainText.replace("\\\\[a-zA-Z]+\\[[^\\]]*\\]".toRegex(), "")
            plainText = plainText.replace("\\\\[a-zA-Z]+\\[[^\\]]*\\]".toRegex(), "")
            plainText = plainText.replace("\\rightarrow".toRegex(), "")

            // Plain string replacement, turning each literal \rightarrow into the arrow character.
            plainText = plainText.replace("\\rightarrow", "\u2192")

            plainText = plainText.replace("lateX".toRegex(), "")

            // latexReplacements comes from mapOf, which iterates in declaration order, so the
            // replacements run in the order listed.
            for ((latex, symbol) in latexReplacements) {
                plainText = plainText.replace(latex, symbol)
            }
            plainText = plainText.replace("[\\{\\}]".toRegex(), "") // Remove LaTeX braces
            // The symbols inserted above are none of these characters, so they survive this step.
            plainText = plainText.replace("[\\$^_\\\\]".toRegex(), "") // Remove LaTeX special characters
            // Example: " a \n\n b " becomes "a b".
            plainText = plainText.replace("\\s+".toRegex(), " ").trim() // Simplify whitespace

            plainText = simplifyText(plainText)

            plainText = simplifyBoxed(plainText)

            Log.d("texttexttext", "extractPlainTextFromLaTeX:  " + plainText)

            return@async plainText

        }

    }


    /**
     * Returns the launched Job. Each call creates its own Main scope not tied to the view, so
     * overlapping calls both write latexTextBase, and the one whose main-thread step runs last
     * decides what is loaded.
     */
    fun setLaTeXText(latexText: String) = CoroutineScope(Dispatchers.Main).launch {
        val asyncWork = CoroutineScope(Dispatchers.IO).async {
            latexTextBase = latexText
            Log.d("texttext", "setLaTeXText: " + latexText + " ")
            latexTextBase = simplifyApproxNew(latexText)
            latexTextBase = simplifyMathbfNew(latexText)
            latexTextBase = simplifyFrac(latexText)
            latexTextBase = simplifyText(latexText)
            latexTextBase = removeInlineMathMarkup(latexText)
            latexTextBase = simplifyLeftRightLoop(latexTextBase)
            latexTextBase = simplifyBoxedUntilComplete(latexText)

            // Loops so that a removal which joins fragments into a new occurrence is also caught:
            // "LaLaTeXTeX" becomes "LaTeX" and then "".
            while (latexTextBase.contains("LaTeX")) {
                latexTextBase = latexTextBase.replace("LaTeX", "")
            }
            latexTextBase
        }

        // Suspends this Main coroutine, without blocking the thread, until the IO clean-up
        // finishes, so the steps below see its result.
        asyncWork.await()

        // Posting queues the remaining passes and the page load as a separate main-thread task
        // after the current one.
        Handler(Looper.getMainLooper()).post {
            // These passes run in order on the cleaned text. "!^" is dropped, then \(n\\) and \$n
            // forms are reduced to the bare number, then \text{...} is unwrapped again.
            latexTextBase = latexTextBase.replace("!^", "")
            latexTextBase = simplifyBracketBackslash(latexTextBase)
            latexTextBase = simplifyBracketBackslashDollar(latexTextBase)
            latexTextBase = simplifyBackslashEndNew(latexTextBase)
            latexTextBase = simplifyText(latexTextBase)
            latexTextBase = simplifyBackslashEndNew(latexTextBase)

            // htmlEncode escapes <, >, &, and quotes, so the answer is shown as text rather than
            // parsed as markup, while dollar signs and backslashes pass through for MathJax.
            // String.replace does not rescan the inserted text, so a %s inside the answer stays as
            // typed.
            val source = htmlContentTemplate.replace("%s", TextUtils.htmlEncode(latexTextBase))
            // With a null base URL the page loads as about:blank. The MathJax script has an
            // absolute address and is fetched from the network, and the body stays hidden until it
            // has run.
            loadDataWithBaseURL(null, source, "text/html", "UTF-8", null)

            Log.d("helloworld", "setLaTeXText: DONE")
        }
    }


    /**
     * Keys are literal TeX commands and values their Unicode symbols; \boxed maps to an empty
     * string, so only the command name is removed.
     */
    val latexReplacements = mapOf(
        "\\rightarrow" to "\u2192",
        "\\leftarrow" to "\u2190",
        "\\boxed" to "",
        "\\geq" to "\u2265",
        "\\leq" to "\u2264",
        "\\sum" to "\u2211",
        "\\infty" to "\u221E",
        "\\times" to "\u00D7",
        "\\div" to "\u00F7",
        "\\pm" to "\u00B1",
        "\\neq" to "\u2260"
    )

    val replacementsbrackets = mapOf(
        "\\" to "",
        ")" to "",
        "(" to "",
        "}" to "",
        "{" to "",
        "]" to "",
        "[" to "",
    )


    /**
     * Unwraps \approx{...} to its argument, which ends at the first closing brace, e.g.
     * "\approx{3.1}" gives "3.1".
     */
    fun simplifyApproxNew(latexText: String): String {
        return latexText.replace(Regex("\\\\approx\\{([^}]*)\\}")) { matchResult ->
            matchResult.groupValues[1] // Replace with just the content
        }

    }


    /**
     * Same unwrap for \mathbf. With one nested group, the inner close brace ends the match and the
     * outer one is left behind, so "\mathbf{a_{1}}" still comes out as "a_{1}".
     */
    fun simplifyMathbfNew(latexText: String): String {
        return latexText.replace(Regex("\\\\mathbf\\{([^}]*)\\}")) { matchResult ->
            matchResult.groupValues[1] // Replace with just the content
        }

    }

    fun simplifyBoxedNew(latexText: String): String {
        return latexText.replace(Regex("\\\\boxed\\{([^}]*)\\}")) { matchResult ->
            matchResult.groupValues[1] // Replace with just the content
        }

    }

    /**
     * Unwraps each \boxed{...}, strips the literal sequences \! and \^ from the argument and trims
     * it, e.g. "\boxed{ 5\!}" gives "5". A one-argument call resolves to this overload rather than
     * the one with a default parameter.
     */
    fun simplifyBoxed(latexText: String): String {
        val regex = "\\\\boxed\\{([^}]*)\\}"

        return latexText.replace(Regex(regex)) { matchResult ->
            val innerContent = matchResult.groupValues[1]
            // Remove inner LaTeX commands and brackets
            innerContent
                .replace("\\!", "")
                .replace("\\^", "")
                .trim() // Clean up spaces
        }


    }


    fun simplifyBracketedBoxed(latexText: String): String {
        return Regex("\\[\\boxed\\{([^}]*)\\]}").replace(latexText, "\$1")
    }

    /**
     * Repeats the unwrap until no \boxed{...} remains, which handles nesting. "\boxed{\boxed{7}}"
     * first matches up to the inner close brace and becomes "\boxed{7}", then "7". Every pass
     * shortens the string, so the loop ends.
     */
    fun simplifyBoxedUntilComplete(latexText: String): String {
        var simplifiedText = latexText
        val boxedRegex = Regex("\\\\boxed\\{([^}]*)\\}")


        while (boxedRegex.containsMatchIn(simplifiedText)) {
            simplifiedText = simplifiedText.replace(boxedRegex) { matchResult ->
                matchResult.groupValues[1] // Replace with just the inner content
            }
        }

        return simplifiedText
    }

    /**
     * Unwraps \boxed{...}, optionally putting replaceWith on both sides of the argument; with "*",
     * "\boxed{4}" gives "*4*". Only calls that pass replaceWith reach this overload.
     */
    fun simplifyBoxed(latexText: String, replaceWith: String = ""): String {
        val regex = Regex("\\\\boxed\\{([^}]*)\\}")
        return latexText.replace(regex) { matchResult ->
            val innerContent = matchResult.groupValues[1]
            if (replaceWith.isEmpty()) innerContent else replaceWith + innerContent + replaceWith
        }
    }

    /**
     * Rewrites \frac{a}{b} as a/b, with each argument ending at its first close brace, so
     * "\frac{3}{4}" gives "3/4".
     */
    fun simplifyFrac(latexText: String): String {
        val regex = Regex("\\\\frac\\{([^}]*)\\}\\{([^}]*)\\}")
        return latexText.replace(regex) { matchResult ->
            val numerator = matchResult.groupValues[1]
            val denominator = matchResult.groupValues[2]
            "$numerator/$denominator"
        }
    }

    /**
     * Like simplifyBoxed, but also drops the literal sequences \\, \{ and \} from the argument.
     */
    fun simplifyLatex(latexText: String): String {
        // Remove extra LaTeX commands, brackets, and simplify content inside boxed
        return latexText.replace(Regex("\\\\boxed\\{([^}]*)\\}")) { matchResult ->
            val innerContent = matchResult.groupValues[1]
            // Remove inner LaTeX commands and brackets
            innerContent
                .replace("\\\\", "") // Remove \\
                .replace("\\!", "")
                .replace("\\^", "")
                .replace("\\{", "") // Remove opening curly braces
                .replace("\\}", "") // Remove closing curly braces
                .trim() // Remove any leading or trailing spaces
        }
    }

    /**
     * Deletes the \left and \right prefixes and keeps the delimiters, e.g. "\left(x\right)"
     * becomes "(x)".
     */
    fun simplifyLeftRight(latexText: String): String {
        val regex = Regex("\\\\left|\\\\right")
        return latexText.replace(regex, "")
    }

    /**
     * A single pass can create a new match by joining the text around a removal: "\le\leftft"
     * becomes "\left" and needs a second pass to vanish.
     */
    fun simplifyLeftRightLoop(latexText: String): String {
        var simplifiedText = latexText
        val regex = Regex("\\\\left|\\\\right")

        // Loop to remove all occurrences of \left and \right
        while (regex.containsMatchIn(simplifiedText)) {
            simplifiedText = simplifiedText.replace(regex, "")
        }

        return simplifiedText
    }

    /**
     * The argument pattern excludes both braces, so only innermost \text groups match and the loop
     * unwraps outward: "\text{a \text{b}}" becomes "\text{a b}", then "a b".
     */
    fun simplifyText(latexText: String): String {
        val regex = Regex("\\\\text\\{([^{}]*)\\}")
        var simplifiedText = latexText

        // Loop to handle nested content
        while (regex.containsMatchIn(simplifiedText)) {
            simplifiedText = simplifiedText.replace(regex) { matchResult ->
                matchResult.groupValues[1] // Get the content inside the curly braces
            }
        }

        return simplifiedText
    }

    /**
     * Balances braces character by character. A } with no open { is dropped, and every { still
     * open at the end gets a } appended, e.g. "a}{b" gives "a{b}". Backslash escapes are not
     * considered, so \{ counts as an opening brace.
     */
    fun correctMalformedBraces(latexText: String): String {
        val stack = mutableListOf<Char>()
        val output = StringBuilder()

        var i = 0
        while (i < latexText.length) {
            val current = latexText[i]

            when (current) {
                '{' -> {
                    stack.add(current)
                    output.append(current)
                }

                '}' -> {
                    if (stack.isNotEmpty() && stack.last() == '{') {
                        stack.removeAt(stack.size - 1)
                        output.append(current)
                    } else {
                        // Skip unmatched closing brace
                    }
                }

                else -> {
                    output.append(current)
                }
            }

            i++
        }

        // Add any missing closing braces for any unmatched opening braces
        while (stack.isNotEmpty()) {
            output.append('}')
            stack.removeAt(stack.size - 1)
        }

        return output.toString()
    }


    /**
     * Removes a backslash that follows a number and precedes a word character, keeping the number,
     * e.g. "3.5\times" gives "3.5times". A non-empty replaceWith is placed on both sides of the
     * number.
     */
    fun simplifyBackslashEnd(
        latexText: String,
        replaceWith: String = ""
    ): String {
        val regex = "(\\d+(\\.\\d+)?)\\\\\\b"

        return latexText.replace(Regex(regex)) { matchResult ->
            val numberPart = matchResult.groupValues[1]
            if (replaceWith.isEmpty()) numberPart else replaceWith + numberPart + replaceWith
        }
    }

    /**
     * Turns \$ before a number into the bare number. It repeats because a pass can expose a new
     * match: "\$\$5" becomes "\$5" and then "5".
     */
    fun simplifyBackslashEndNew(inputText: String): String {
        var cleanedText = inputText
        val regex = Regex("\\\\\\$(\\d+(\\.\\d+)?)")

        while (regex.containsMatchIn(cleanedText)) {
            cleanedText = cleanedText.replace(regex, "$1")
        }

        return cleanedText
    }

    /**
     * Reduces "\(" plus a number plus two backslashes and ")" to the number, e.g. "\(12.5\\)"
     * gives "12.5"; other \( \) contents are left alone.
     */
    fun simplifyBracketBackslash(
        latexText: String,
        replaceWith: String = ""
    ): String {
        val regex = "\\\\\\((\\d+(\\.\\d+)?)\\\\\\\\\\)"

        return latexText.replace(Regex(regex)) { matchResult ->
            val numberPart = matchResult.groupValues[1]
            // If replaceWith is not empty, replace the found part with replaceWith around the number
            if (replaceWith.isEmpty()) numberPart else replaceWith + numberPart + replaceWith
        }
    }

    /**
     * Single-pass form of simplifyBackslashEndNew with an optional replaceWith around the number,
     * e.g. "\$20" gives "20".
     */
    fun simplifyBracketBackslashDollar(
        latexText: String,
        replaceWith: String = ""
    ): String {
        val regex = "\\\\\\$(\\d+(\\.\\d+)?)"

        return latexText.replace(Regex(regex)) { matchResult ->
            val numberPart = matchResult.groupValues[1]
            // If replaceWith is not empty, replace the found part with replaceWith around the number
            if (replaceWith.isEmpty()) numberPart else replaceWith + numberPart + replaceWith
        }
    }

    /**
     * Unwraps \boxed{...} first and \text{...} second, so "\boxed{\text{5}}" gives "\text{5}"
     * after the first replace and "5" after the second. The string replaces after that are
     * literal, not regex.
     */
    fun removeLatexCommands(latexText: String): String {
        // Regex to match LaTeX commands with their arguments
        // Regex to match \boxed{...} and capture the content inside
        val boxedRegex = "\\\\boxed\\{([^}]*)\\}".toRegex()
        val textRegex = "\\\\text\\{([^}]*)\\}".toRegex()

        val contentWithoutOuterBoxed = latexText.replace(boxedRegex, "$1")
        val contentWithoutText = contentWithoutOuterBoxed.replace(textRegex, "$1")

        return contentWithoutText
            .replace("\\\\", "")
            .replace("\\{", "")
            .replace("\\}", "")
            .replace("\\[|\\]", "")
    }

    /**
     * Keeps only the inside of each \( ... \) whose content has no ")", then removes every brace
     * and every backslash-quote pair, e.g. "\(x^{2}\)" gives "x^2".
     */
    fun removeInlineMathMarkup(latexText: String): String {
        val regex = Regex("\\\\\\(([^)]*)\\\\\\)")

        var plainText = regex.replace(latexText) { matchResult ->
            matchResult.groupValues[1] // Keep only the content inside \( \) but remove the delimiters
        }

        val latexCommRegex = Regex("[\\{\\}]")
        plainText = latexCommRegex.replace(plainText, "")

        plainText = Regex("\\\\\\\"").replace(plainText, "")


        return plainText
    }

    /**
     * Keeps the \boxed{...} wrapper and removes "!^" only inside its argument, e.g. "\boxed{5!^}"
     * gives "\boxed{5}".
     */
    fun replaceInsideBoxed(latexText: String): String {
        val regex = Regex("\\\\boxed\\{([^}]*)\\}")
        return regex.replace(latexText) { matchResult ->
            val content = matchResult.groupValues[1]
            // Remove the "!^" sequence inside the content
            val cleanedContent = content.replace("!^", "")
            "\\boxed{$cleanedContent}"
        }
    }

    /**
     * The alternation unwraps \boxed, \text, \left and \right only when a brace follows the name,
     * replacing the whole match with group 2, the argument.
     */
    fun removeLatexCommandsNew(latexText: String): String {
        return latexText
            // Remove \boxed{}, \text{}, \left{} and \right{} but keep the content inside the braces
            .replace(Regex("\\\\(boxed|text|left|right)\\{([^}]*)\\}"), "$2")
            .replace("\\\\", "") // Remove escaped backslashes
            .replace("\\{", "")  // Remove escaped opening braces
            .replace("\\}", "")  // Remove escaped closing braces
            .replace("\\[|\\]", "")
    }


    /**
     * Returns the first run of digits, with an optional decimal part, from the cleaned text, or an
     * empty string if there is none. "\boxed{42.5} m" gives "42.5", and a minus sign is not part
     * of the match.
     */
    fun extractNumber(latexText: String): String {
        // Remove LaTeX commands and extract the first numeric part
        val cleanedText = removeLatexCommandsNew(latexText)
        val numberRegex = "\\d+(\\.\\d+)?".toRegex() // Matches integers and decimals
        return numberRegex.find(cleanedText)?.value ?: ""
    }

}

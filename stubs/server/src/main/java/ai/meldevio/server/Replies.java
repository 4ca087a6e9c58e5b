/*
 * Stand-in for the app's AI backend server, which cannot be had. It cannot think: each reply below
 * is computed from the request alone (image size and ink, the text's own words and steps, simple
 * arithmetic, the audio's container and length), never from a model.
 */
package ai.meldevio.server;

import ai.meldevio.server.StandInServer.Fail;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

final class Replies {

    private Replies() {
    }

    private static final Map<String, String> SUBJECTS = Map.of(
            "process_imagemath", "mathematics", "process_chemistry_image", "chemistry",
            "process_physics_image", "physics", "process_image", "general");

    /** {"Solution", "Answer"} from the picture's format, size and ink. */
    static Map<String, String> solveImage(String endpoint, String language, byte[] bytes) {
        if (bytes.length == 0) throw new Fail(422, "The image part is empty (0 bytes).");
        String head = new String(bytes, 0, Math.min(4, bytes.length), StandardCharsets.ISO_8859_1);
        String format = head.startsWith("\u0089PNG") ? "PNG" : head.startsWith("\u00FF\u00D8\u00FF") ? "JPEG" : "unknown format";
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            img = null;
        }
        if (img == null) {
            throw new Fail(422, "The image part (" + bytes.length + " bytes, " + format + ") could not be decoded as an image.");
        }
        int w = img.getWidth(), h = img.getHeight(), dark = 0, bands = 0;
        boolean inBand = false;
        for (int y = 0; y < h; y++) {
            int rowDark = 0;
            for (int x = 0; x < w; x++) {
                int argb = img.getRGB(x, y);
                int lum = (299 * ((argb >> 16) & 255) + 587 * ((argb >> 8) & 255) + 114 * (argb & 255)) / 1000;
                if ((argb >>> 24) >= 128 && lum < 128) rowDark++;
            }
            dark += rowDark;
            if (rowDark > 0 && !inBand) bands++;
            inBand = rowDark > 0;
        }
        long total = (long) w * h;
        String ratio = String.format(Locale.ROOT, "%.4f", (double) dark / total);
        String solution = "Subject: " + SUBJECTS.get(endpoint) + ". Requested language: " + language
                + " (this stand-in cannot think; it measures the picture instead of reading it).\n"
                + "Step 1: The picture is a " + format + " image of $" + w + " \\times " + h + "$ pixels, so it has $"
                + w + " \\times " + h + " = " + total + "$ pixels.\n"
                + "Step 2: $" + dark + "$ of them are dark (brightness below one half), in $" + bands
                + "$ band(s) of rows that hold ink.\n"
                + "Step 3: The ink ratio is $\\frac{" + dark + "}{" + total + "} \\approx " + ratio + "$.";
        Map<String, String> m = new LinkedHashMap<>();
        m.put("Solution", solution);
        m.put("Answer", "\\boxed{" + ratio + "}");
        return m;
    }

    private static final Pattern MATH = Pattern.compile("\\$\\$.+?\\$\\$|\\$[^$]+\\$|\\\\\\(.+?\\\\\\)|\\\\\\[.+?\\\\\\]", Pattern.DOTALL);

    /** {"explanation"}: the solution's own steps, counted and restated. */
    static Map<String, String> explain(String solution) {
        if (solution == null || solution.isBlank()) throw new Fail(422, "Query parameter 'solution' is missing or blank.");
        String[] steps = solution.trim().split("\\s*\\n+\\s*");
        if (steps.length == 1) steps = solution.trim().split("(?<=[.!?])\\s+");
        int words = solution.trim().split("\\s+").length, math = 0;
        for (Matcher m = MATH.matcher(solution); m.find(); ) math++;
        StringBuilder sb = new StringBuilder("This solution has " + steps.length + " step(s), " + words
                + " word(s) and " + math + " math expression(s). Taken one at a time:");
        for (int i = 0; i < steps.length; i++) sb.append("\n").append(i + 1).append(". ").append(steps[i]);
        sb.append("\nSo the result it reaches is stated in its last step: ").append(steps[steps.length - 1]);
        return Map.of("explanation", sb.toString());
    }

    private static final Pattern ARITH = Pattern.compile(
            "[(\\s]*\\d+(?:\\.\\d+)?[)\\s]*(?:[-+*/×÷^][(\\s]*\\d+(?:\\.\\d+)?[)\\s]*)+");

    /** {"response"}: the message restated, its words counted, and simple arithmetic evaluated. */
    static Map<String, String> chat(String body) {
        String text;
        try {
            JsonElement json = JsonParser.parseString(body);
            JsonElement message = json.isJsonObject() ? ((JsonObject) json).get("message") : null;
            text = message == null || message.isJsonNull() ? "" : message.getAsString().trim();
        } catch (RuntimeException e) {
            throw new Fail(422, "The body is not a JSON object with a string 'message': " + e.getMessage());
        }
        if (text.isEmpty()) throw new Fail(422, "Field 'message' is missing or blank.");
        String reply = "This stand-in cannot think; it can only evaluate simple arithmetic such as $2 + 3 \\times 4 = 14$.";
        Matcher m = ARITH.matcher(text);
        if (m.find()) {
            String expr = m.group().replaceAll("\\s", "");
            try {
                String answer = format(new Calc(expr).run());
                String tex = expr.replaceAll("[*×]", " \\\\times ").replaceAll("[/÷]", " \\\\div ")
                        .replaceAll("\\^(\\d+(?:\\.\\d+)?)", "^{$1}").replaceAll("(?<=\\d)([-+])", " $1 ");
                reply = "Working it out: $" + tex + " = " + answer + "$, so the answer is $\\boxed{" + answer + "}$.";
            } catch (RuntimeException e) {
                // unbalanced brackets or a division by zero: keep the default reply
            }
        }
        return Map.of("response", "You asked: \"" + text + "\" (" + text.split("\\s+").length + " word(s)). " + reply);
    }

    private static String format(double v) {
        if (Double.isNaN(v) || Double.isInfinite(v)) throw new ArithmeticException("undefined");
        if (v == Math.rint(v) && Math.abs(v) < 1e15) return Long.toString((long) v);
        return new BigDecimal(v).round(new MathContext(10)).stripTrailingZeros().toPlainString();
    }

    /** A recursive-descent evaluator for + - * / × ÷ ^ and parentheses. */
    private static final class Calc {
        private final String s;
        private int i;

        Calc(String s) {
            this.s = s;
        }

        double run() {
            double v = sum();
            if (i != s.length()) throw new IllegalArgumentException("unexpected '" + s.charAt(i) + "'");
            return v;
        }

        private boolean eat(String ops) {
            boolean hit = i < s.length() && ops.indexOf(s.charAt(i)) >= 0;
            if (hit) i++;
            return hit;
        }

        private double sum() {
            double v = product();
            while (true) {
                if (eat("+")) v += product();
                else if (eat("-")) v -= product();
                else return v;
            }
        }

        private double product() {
            double v = power();
            while (true) {
                if (eat("*×")) v *= power();
                else if (eat("/÷")) v /= power();
                else return v;
            }
        }

        private double power() {
            double base = unary();
            return eat("^") ? Math.pow(base, power()) : base;
        }

        private double unary() {
            if (eat("-")) return -unary();
            if (!eat("(")) {
                int start = i;
                while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) i++;
                return Double.parseDouble(s.substring(start, i));
            }
            double v = sum();
            if (!eat(")")) throw new IllegalArgumentException("missing ')'");
            return v;
        }
    }

    /** {"transcript", "generated_tagline"} from the audio's size, container and length. */
    static Map<String, String> audio(byte[] b) {
        if (b.length == 0) throw new Fail(422, "The audio_file part is empty (0 bytes).");
        String s = new String(b, StandardCharsets.ISO_8859_1);
        boolean mp4 = s.startsWith("ftyp", 4) && s.length() >= 12;
        String kind = mp4 ? "MPEG-4 (brand " + s.substring(8, 12).trim() + ")"
                : s.startsWith("#!AMR") ? "AMR" : s.startsWith("RIFF") ? "RIFF/WAV" : "an unknown container";
        int mvhd = s.indexOf("mvhd");
        long scale = 0, duration = 0;
        if (mp4 && mvhd >= 0 && mvhd + 36 <= b.length) {
            boolean v1 = b[mvhd + 4] == 1;
            scale = be(b, mvhd + (v1 ? 24 : 16), 4);
            duration = be(b, mvhd + (v1 ? 28 : 20), v1 ? 8 : 4);
        }
        double seconds = scale > 0 ? (double) duration / scale : b.length * 8 / 12200.0;
        String working = scale > 0 ? "its header gives a duration of $\\frac{" + duration + "}{" + scale + "}"
                : "at the 12.2 kbit/s of AMR speech that is $\\frac{" + b.length + " \\times 8}{12200}";
        Map<String, String> m = new LinkedHashMap<>();
        m.put("transcript", "(stand-in transcript: it cannot hear) A recording of " + b.length + " bytes in "
                + kind + ", about " + sec(seconds) + " seconds long.");
        m.put("generated_tagline", "The recording holds $" + b.length + "$ bytes; " + working + " \\approx "
                + sec(seconds) + "$ s. \\boxed{" + sec(seconds) + "\\text{ s}}");
        return m;
    }

    private static String sec(double s) {
        return String.format(Locale.ROOT, "%.1f", s);
    }

    private static long be(byte[] b, int at, int n) {
        long v = 0;
        for (int k = 0; k < n; k++) v = (v << 8) | (b[at + k] & 0xFF);
        return v;
    }

    /** A real PDF whose text is latexContent, wrapped and paginated, in Helvetica. */
    static byte[] pdf(String latexContent, String lineSpacing) throws IOException {
        if (latexContent == null) throw new Fail(422, "Form field 'latex_content' is missing.");
        double spacing;
        try {
            spacing = Double.parseDouble(lineSpacing);
        } catch (RuntimeException e) {
            spacing = 1.4;
        }
        PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        float size = 11, margin = 50, leading = (float) (size * spacing);
        float width = PDRectangle.A4.getWidth() - 2 * margin;
        List<String> lines = new ArrayList<>();
        for (String para : latexContent.replace("\r\n", "\n").replace('\r', '\n').replace("\t", "    ").split("\n", -1)) {
            String rest = encodable(font, para);
            do { // the longest head that fits, cut back to its last space if there is one
                int cut = Math.min(1, rest.length());
                while (cut < rest.length() && font.getStringWidth(rest.substring(0, cut + 1)) / 1000 * size <= width) cut++;
                int space = rest.lastIndexOf(' ', cut);
                if (cut < rest.length() && space > 0) cut = space;
                lines.add(rest.substring(0, cut));
                rest = rest.substring(cut).stripLeading();
            } while (!rest.isEmpty());
        }
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            int perPage = Math.max(1, (int) ((PDRectangle.A4.getHeight() - 2 * margin) / leading));
            for (int first = 0; first < lines.size(); first += perPage) {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(font, size);
                    cs.setLeading(leading);
                    cs.newLineAtOffset(margin, PDRectangle.A4.getHeight() - margin - size);
                    for (String l : lines.subList(first, Math.min(lines.size(), first + perPage))) {
                        cs.showText(l);
                        cs.newLine();
                    }
                    cs.endText();
                }
            }
            doc.save(out);
            return out.toByteArray();
        }
    }

    /** The text with each character Helvetica cannot encode replaced by '?'. */
    private static String encodable(PDType1Font font, String text) {
        StringBuilder sb = new StringBuilder();
        text.codePoints().forEach(cp -> {
            String c = new String(Character.toChars(cp));
            try {
                font.encode(c);
                sb.append(c);
            } catch (IOException | IllegalArgumentException e) {
                sb.append('?');
            }
        });
        return sb.toString();
    }
}

/*
 * Runs resource and class preparation steps from the command line, one mode per call. The unpack
 * mode writes the per-library directories, each holding res/, R.txt and a package file, that res
 * later reads. Jar contents are written first-come, so the sorted listing of archives decides
 * which one keeps a clashing path. res copies resource trees with rewrites the older aapt accepts,
 * then runs aapt once for the app and all libraries. It then rebuilds each library's R from the
 * ids aapt assigned, so library code and the app agree on every id.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android steps of the Maven build, run with `java Android.java MODE ...`:
 * - unpack TARGET: each AAR in TARGET/aars gives its classes.jar and libs/*.jar to TARGET/classes,
 *   and its res/, R.txt and package name to TARGET/aar/NAME/.
 * - classes AARS OUT: only the classes of each AAR in AARS, into OUT (test libraries).
 * - res APP_SRC AAR_DIR FRAMEWORK OUT: stages the app's and the libraries' resources for Debian's
 *   aapt (v1), links them into OUT/resources.ap_ and the app's R, writes one R class per library
 *   package with the app's ids, and Robolectric's test_config.properties.
 */
public class Android {
  /**
   * args[0] picks the mode and the later arguments are positional; an unknown mode throws with
   * that word as the message.
   */
  public static void main(String[] args) throws Exception {
    switch (args[0]) {
      case "unpack" -> unpack(Paths.get(args[1]), true);
      case "classes" -> unpackClasses(Paths.get(args[1]), Paths.get(args[2]));
      case "res" -> res(Paths.get(args[1]), Paths.get(args[2]), args[3], Paths.get(args[4]));
      default -> throw new IllegalArgumentException(args[0]);
    }
  }

  /**
   * Classes go out first, then each archive's resources. The sorted listing gives a fixed order
   * between runs.
   */
  static void unpack(Path target, boolean withRes) throws IOException {
    unpackClasses(target.resolve("aars"), target.resolve("classes"));
    try (Stream<Path> aars = Files.list(target.resolve("aars"))) {
      for (Path aar : aars.sorted().toList()) {
        // The directory is the archive name without its extension, e.g. "core-1.2.aar" gives
        // aar/core-1.2.
        Path out = target.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
        try (ZipFile zip = new ZipFile(aar.toFile())) {
          for (ZipEntry e : Collections.list(zip.entries())) {
            String n = e.getName();
            // Directory entries are skipped because copy creates parent directories itself; only
            // res/ entries and the top-level R.txt are kept.
            if (e.isDirectory() || !(n.startsWith("res/") || n.equals("R.txt"))) continue;
            copy(zip.getInputStream(e), out.resolve(n));
          }
          // Takes the first package="..." attribute. With none, the package file is written empty,
          // and res skips that library when building R classes.
          String manifest = new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes());
          Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
          // An archive with no res/ and no R.txt has created no directory yet, so it is made here
          // before the package file is written.
          Files.createDirectories(out);
          Files.writeString(out.resolve("package"), m.find() ? m.group(1) : "");
        }
      }
    }
  }

  static void unpackClasses(Path aars, Path out) throws IOException {
    // A missing archive directory extracts nothing and raises no error.
    if (!Files.isDirectory(aars)) return;
    try (Stream<Path> list = Files.list(aars)) {
      // Sorting by path makes the first-writer rule in extractJar pick the same archive on every
      // run.
      for (Path aar : list.filter(p -> p.toString().endsWith(".aar")).sorted().toList()) {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
          for (ZipEntry e : Collections.list(zip.entries())) {
            String n = e.getName();
            // Matches the root classes.jar and any jar under libs/, including nested folders.
            if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
              extractJar(zip.getInputStream(e), out);
            }
          }
        }
      }
    }
  }

  /**
   * Reads the nested jar as a stream, so nothing is written to a temporary file. Directory entries
   * are skipped because copy makes the parents.
   */
  static void extractJar(InputStream in, Path out) throws IOException {
    ZipInputStream jar = new ZipInputStream(in);
    for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
      // Every jar carries its own manifest at this path, so it is skipped rather than kept from
      // whichever jar came first.
      if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
      Path dest = out.resolve(e.getName());
      // An existing file is never overwritten, whether it came from an earlier jar or an earlier
      // run. Reading the ZipInputStream only returns the current entry's bytes.
      if (!Files.exists(dest)) copy(jar, dest);
    }
  }

  static void copy(InputStream in, Path dest) throws IOException {
    Files.createDirectories(dest.getParent());
    Files.write(dest, in.readAllBytes());
  }

  // ---------------------------------------------------------------- resources

  static final int FRAMEWORK_API = 29;

  /**
   * Reads the aar/ layout that unpack writes. aapt must finish before the R.txt it writes is read
   * for the library R classes.
   */
  static void res(Path appSrc, Path aarDir, String framework, Path out) throws Exception {
    Path staged = out.resolve("res-staged");
    // Wiped first, so a resource removed from the sources does not survive from an earlier run.
    deleteTree(staged);
    // -m makes aapt put R.java under package directories in -J. --auto-add-overlay lets a later -S
    // directory add resources instead of only overriding existing ones.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", appSrc.resolve("AndroidManifest.xml").toString()));
    stage(appSrc.resolve("res"), staged.resolve("app"), true);
    // The app's directory is passed first. In aapt v1 the leftmost -S wins a clash, so app
    // resources override library ones.
    cmd.addAll(List.of("-S", staged.resolve("app").toString()));
    Map<String, Path> libs = new TreeMap<>();
    try (Stream<Path> list = Files.list(aarDir)) {
      // The libraries are added in name order, so on a clash the earlier name takes precedence.
      for (Path lib : list.sorted().toList()) {
        if (Files.isDirectory(lib.resolve("res"))) {
          Path dest = staged.resolve(lib.getFileName());
          stage(lib.resolve("res"), dest, false);
          cmd.addAll(List.of("-S", dest.toString()));
        }
        // Every library is recorded, even one without res/, so its R.txt can still give it an R
        // class.
        libs.put(lib.getFileName().toString(), lib);
      }
    }
    Path rDir = out.resolve("generated-sources/r");
    // Cleared so an R class for a package no longer present is not left behind.
    deleteTree(rDir);
    Files.createDirectories(rDir);
    // --output-text-symbols makes aapt write out/R.txt, which is read just below for the app's
    // final ids.
    cmd.addAll(List.of("-I", framework, "-J", rDir.toString(), "-F",
        out.resolve("resources.ap_").toString(), "--output-text-symbols", out.toString()));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    // inheritIO sends aapt's messages to the build log. A nonzero exit stops the build before any
    // R class is written.
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

    Map<String, String> ids = readSymbols(out.resolve("R.txt"));
    Map<String, Map<String, String>> byPackage = new TreeMap<>();
    for (Path lib : libs.values()) {
      String pkg = Files.readString(lib.resolve("package")).trim();
      // The app's own R already comes from aapt via -J. Libraries without a package or without an
      // R.txt get no R class.
      if (pkg.isEmpty() || pkg.equals("ai.meldevio") || !Files.exists(lib.resolve("R.txt"))) continue;
      // Two libraries declaring the same package share one R. Where both name a symbol, the later
      // library's entry wins.
      byPackage.computeIfAbsent(pkg, k -> new TreeMap<>()).putAll(readSymbols(lib.resolve("R.txt")));
    }
    for (var entry : byPackage.entrySet()) {
      writeR(entry.getKey(), entry.getValue(), ids, rDir);
    }

    // Robolectric reads this file from the test classpath at exactly this path.
    Path config = out.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(config.getParent());
    Path assets = appSrc.resolve("assets");
    // The trailing empty string makes the file end with a newline.
    Files.writeString(config, String.join("\n",
        "android_merged_manifest=" + appSrc.resolve("AndroidManifest.xml").toAbsolutePath(),
        "android_merged_resources=" + staged.resolve("app").toAbsolutePath(),
        "android_merged_assets=" + assets.toAbsolutePath(),
        "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath(),
        "android_custom_package=ai.meldevio", ""));
  }

  /** "type name" → the rest of the R.txt line ("int 0x7f..." or "int[] { ... }"). */
  static Map<String, String> readSymbols(Path rTxt) throws IOException {
    // Insertion order follows the file. A repeated "type name" keeps the last line's value.
    Map<String, String> symbols = new LinkedHashMap<>();
    for (String line : Files.readAllLines(rTxt)) {
      // "int attr colorPrimary 0x7f030001" gives key "attr colorPrimary" and value "int
      // 0x7f030001". The limit of 4 keeps an array's "{ 0x1, 0x2 }" whole, and shorter lines are
      // ignored.
      String[] f = line.split(" ", 4);
      if (f.length == 4) symbols.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    return symbols;
  }

  /**
   * A library's styleables get the app's attribute ids, sorted as the framework needs, with new
   * indexes. Framework attributes keep the ids the library's R.txt gives, also those that Debian's
   * framework-res.apk (API 29) is too old to know and which are left out of the link.
   */
  static Map<String, String> styleables(Map<String, String> lib, Map<String, String> ids) {
    Map<String, String> out = new TreeMap<>();
    for (var e : lib.entrySet()) {
      // Only the array entries start a rebuild. The index entries are handled through their array
      // below.
      if (!e.getKey().startsWith("styleable ") || !e.getValue().startsWith("int[]")) continue;
      String name = e.getKey().substring("styleable ".length());
      // "int[] { 0x101, 0x7f03 }" gives ["0x101", "0x7f03"], the library's old ids by old index.
      String[] values = e.getValue().replaceAll("int\\[\\]|[{} ]", "").split(",");
      List<long[]> attrs = new ArrayList<>();  // {id, old index}
      Map<Integer, String> attrNames = new HashMap<>();
      for (var f : lib.entrySet()) {
        String key = f.getKey();
        // Picks up index entries such as "styleable Foo_bar" = "int 1"; other array entries are
        // passed over.
        if (!key.startsWith("styleable " + name + "_") || f.getValue().startsWith("int[]")) continue;
        String attr = key.substring(("styleable " + name + "_").length());
        int index = Integer.parseInt(f.getValue().split(" ")[1]);
        // Out-of-range indexes are dropped, and only the first name seen for an index is used.
        if (index >= values.length || attrNames.containsKey(index)) continue;
        long id = Long.decode(values[index]);
        // A framework attribute with a nonzero library id keeps it. Any other attribute takes the
        // app's "attr NAME" id, and one the app lacks is left out.
        if (!(attr.startsWith("android_") && id != 0)) {
          String appId = ids.get("attr " + attr);
          if (appId == null) continue;
          id = Long.decode(appId.split(" ")[1]);
        }
        attrNames.put(index, attr);
        attrs.add(new long[] {id, index});
      }
      // Indexes are reassigned by sorted position. For example, {0x7f030005 at old 0, 0x1010098 at
      // old 1} becomes 0x1010098 at 0 and 0x7f030005 at 1.
      attrs.sort(Comparator.comparingLong(a -> a[0]));
      StringBuilder array = new StringBuilder("int[] {");
      for (int i = 0; i < attrs.size(); i++) {
        array.append(i == 0 ? " " : ", ").append(String.format("0x%x", attrs.get(i)[0]));
        out.put("styleable " + name + "_" + attrNames.get((int) attrs.get(i)[1]), "int " + i);
      }
      out.put("styleable " + name, array.append(" }").toString());
    }
    return out;
  }

  static void writeR(String pkg, Map<String, String> lib, Map<String, String> appIds, Path rDir) throws IOException {
    // Only styleables are rebuilt; every other symbol takes the app's id directly.
    Map<String, String> styleables = styleables(lib, appIds);
    Map<String, StringBuilder> types = new TreeMap<>();
    for (String name : lib.keySet()) {
      String value = (name.startsWith("styleable ") ? styleables : appIds).get(name);
      if (value == null) continue;  // a symbol of an older version of the library
      String[] tn = name.split(" ");
      String[] tv = value.split(" ", 2);
      String javaType = tv[0].equals("int[]") ? "int[]" : "int";
      // "{ 0x1, 0x2 }" becomes the Java initializer "{0x1, 0x2}".
      String literal = tv[0].equals("int[]") ? "{" + tv[1].replaceAll("[{}]", "").trim() + "}" : tv[1];
      // Fields are grouped by resource type, and the TreeMap writes the nested classes in name
      // order.
      types.computeIfAbsent(tn[0], k -> new StringBuilder())
          .append("    public static ").append(javaType).append(' ').append(tn[1]).append(" = ")
          .append(literal).append(";\n");
    }
    StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
    types.forEach((type, body) ->
        src.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
    src.append("}\n");
    // Package "a.b.c" goes to a/b/c/R.java under the generated source root.
    Path file = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(file.getParent());
    Files.writeString(file, src);
  }

  // ---------------------------------------------------------------- staging for aapt v1

  static final Pattern VERSIONED = Pattern.compile(".*-v(\\d+)(-.*)?$");

  /** Copies res/ with the rewrites aapt v1 needs; the meaning of each resource stays. */
  static void stage(Path from, Path to, boolean app) throws IOException {
    // The first pass gathers every values* macro, so a use can be expanded whatever file order it
    // falls in. For example, <macro name="m">@string/x</macro> maps "@macro/m" to "@string/x".
    Map<String, String> macros = new HashMap<>();
    List<Path> files;
    try (Stream<Path> walk = Files.walk(from)) {
      files = walk.filter(Files::isRegularFile).sorted().toList();
    }
    for (Path f : files) {
      if (f.getParent().getFileName().toString().startsWith("values")) {
        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>")
            .matcher(Files.readString(f));
        while (m.find()) macros.put("@macro/" + m.group(1), m.group(2));
      }
    }
    for (Path f : files) {
      String dir = f.getParent().getFileName().toString();
      Matcher v = VERSIONED.matcher(dir);
      // Directories qualified above FRAMEWORK_API are not staged, e.g. values-v31 or
      // values-night-v31; values-v21 is kept.
      if (v.matches() && Integer.parseInt(v.group(1)) > FRAMEWORK_API) continue;
      // Only the app's navigation files move to xml/, matching the @navigation/ to @xml/ rewrite
      // below.
      if (app && dir.equals("navigation")) dir = "xml";
      Path dest = to.resolve(dir).resolve(f.getFileName());
      Files.createDirectories(dest.getParent());
      if (!f.toString().endsWith(".xml")) {
        // Non-XML files such as images are copied byte for byte.
        Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
        continue;
      }
      String text = Files.readString(f, StandardCharsets.UTF_8);
      if (dir.startsWith("values")) {
        // Macros are removed and <id> becomes an id item. Formats are dropped from android: attr
        // declarations and the lStar declaration is removed. A percentage dimen becomes a fraction
        // item, e.g. <dimen name="w">50%</dimen>.
        text = text.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "")
            .replaceAll("<id name=", "<item type=\"id\" name=").replace("</id>", "</item>")
            .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]+\"", "$1")
            .replaceAll("<attr format=\"[^\"]+\" name=\"android:", "<attr name=\"android:")
            .replaceAll("<attr name=\"android:lStar\"\\s*/>", "")
            .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // Only a macro standing as an element's whole text is replaced, e.g. >@macro/m< becomes
        // >@string/x<.
        for (var e : macros.entrySet()) text = text.replace(">" + e.getKey() + "<", ">" + e.getValue() + "<");
      } else {
        // "@+id/" creates the id if no values file declares it. Macros are expanded only as whole
        // attribute values.
        text = text.replace("\"@id/", "\"@+id/").replace("@navigation/", "@xml/");
        for (var e : macros.entrySet()) text = text.replace("\"" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
      }
      Files.writeString(dest, text, StandardCharsets.UTF_8);
    }
  }

  /**
   * A missing directory is a no-op.
   */
  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> walk = Files.walk(dir)) {
      // Reverse path order puts children before their parents, so each directory is empty when it
      // is deleted.
      for (Path p : walk.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
    }
  }
}

// Prepares the Android app for a plain Maven build hosted by Robolectric.
// Run by exec-maven-plugin at generate-sources:
//   java -Djetifier=<jetifier-core.jar> -Drelocate=<in.jar>=<out.jar>[,...] -Dleftout=<globs, one a line>
//        tools/AndroidPrep.java <basedir> <targetdir> <package>
// Steps: relocate the embeddable-compiler plugin jar; copy the app sources less the left-out files;
// unpack the AARs (classes into target/classes or target/test-classes, jetified where needed);
// patch the AAR res for aapt v1; run aapt; write the library R classes and Robolectric's test_config.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.UnaryOperator;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs as one static pass: main sets the shared base, target and appPackage fields first, and
 * every later step resolves its paths against them, so the steps only work when called from main
 * in its order.
 */
public class AndroidPrep {
    /**
     * Both tool paths are fixed and checked by main before any step runs, so a missing package
     * stops the build before target is touched.
     */
    static final String AAPT = "/usr/bin/aapt";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    static Path base, target;
    static String appPackage;
    /**
     * Stays empty unless -Djetifier is given; jetify then finds no mapping and returns every name
     * unchanged, so rewritten classes keep their original bytes.
     */
    static Map<String, String> supportTypes = Map.of();

    /**
     * One unpacked AAR: dir is its folder under target/aar/exploded, pkg the package attribute of
     * its manifest or "" when there is none, test true for AARs from aar/test.
     */
    record Aar(Path dir, String pkg, boolean test) {
        Path res() { return dir.resolve("res"); }
        /**
         * Every library outside androidx and material is jetified, including one with an empty
         * pkg.
         */
        boolean jetify() { return !pkg.startsWith("androidx.") && !pkg.startsWith("com.google.android.material"); }
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 3) fail("usage: java tools/AndroidPrep.java <basedir> <targetdir> <package>");
        base = Path.of(args[0]).toAbsolutePath().normalize();
        target = Path.of(args[1]).toAbsolutePath().normalize();
        appPackage = args[2];
        if (!Files.isExecutable(Path.of(AAPT)) || !Files.isRegularFile(Path.of(FRAMEWORK)))
            fail(AAPT + " or " + FRAMEWORK + " is missing: run apt-get install aapt android-framework-res");
        for (String pair : System.getProperty("relocate", "").split(","))
            if (!pair.isBlank()) relocateJar(pair.trim());
        copySources(System.getProperty("leftout", ""));
        String jetifier = System.getProperty("jetifier");
        // The table has to be loaded before unpackAars, whose jetify calls read supportTypes.
        if (jetifier != null) supportTypes = readJetifierTypes(Path.of(jetifier));
        List<Aar> aars = new ArrayList<>();
        for (String kind : List.of("main", "test")) aars.addAll(unpackAars(kind));
        // Only main AARs with a res folder take part in resource patching and aapt; test AARs add
        // classes only.
        List<Aar> resAars = aars.stream().filter(a -> !a.test() && Files.isDirectory(a.res())).toList();
        // Patching comes before writeIds and runAapt so both see the rewritten files; writeIds
        // must precede runAapt, which passes its ids-res folder, and runAapt writes the merged
        // R.txt that writeLibraryRs reads.
        for (Aar a : resAars) patchRes(a.res());
        writeIds(resAars);
        runAapt(aars.stream().filter(a -> !a.test()).toList(), resAars);
        writeLibraryRs(aars.stream().filter(a -> !a.test()).toList());
        writeTestConfig();
    }

    // ---- 1. relocation of the embeddable compiler plugin ----

    static String unshadeIntellij(String s) {
        // Handles both the internal slash form and the dotted form, e.g.
        // "org/jetbrains/kotlin/com/intellij/psi/PsiFile" becomes "com/intellij/psi/PsiFile";
        // strings without the prefix come back equal.
        return s.replace("org/jetbrains/kotlin/com/intellij", "com/intellij")
                .replace("org.jetbrains.kotlin.com.intellij", "com.intellij");
    }

    static void relocateJar(String pair) throws IOException {
        String[] io = pair.split("=", 2);
        if (io.length != 2) fail("-Drelocate wants in.jar=out.jar, got: " + pair);
        Path in = Path.of(io[0]), out = Path.of(io[1]);
        if (!Files.isRegularFile(in)) fail("relocate: no such jar " + in);
        Files.createDirectories(out.toAbsolutePath().getParent());
        int changed = 0;
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] data = zin.readAllBytes(), newData = data;
                // Entry names are renamed too, so each class lands in the folder matching its new
                // package.
                String name = unshadeIntellij(e.getName());
                if (e.getName().endsWith(".class")) newData = rewriteClass(data, AndroidPrep::unshadeIntellij);
                else if (e.getName().startsWith("META-INF/services/") && !e.isDirectory())
                    newData = unshadeIntellij(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                // Counts an entry once whether its name, its content or both changed; rewriteClass
                // returns the same array when nothing matched, so Arrays.equals is true then.
                if (!name.equals(e.getName()) || !Arrays.equals(data, newData)) changed++;
                zout.putNextEntry(new ZipEntry(name));
                zout.write(newData);
                zout.closeEntry();
            }
        }
        System.out.println("relocated " + in.getFileName() + " -> " + out.getFileName() + " (" + changed + " entries rewritten)");
    }

    // Rewrites the CONSTANT_Utf8 entries of a class file; the rest is copied unchanged.
    // Returns the same array when nothing changed.
    static byte[] rewriteClass(byte[] b, UnaryOperator<String> f) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(b.length + 1024);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeLong(in.readLong()); // magic, minor, major
        // The pool count is one more than the number of slots because index 0 is unused, hence the
        // loop starting at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        // The pool must be walked tag by tag because entries differ in length; every non-Utf8
        // entry is copied byte for byte so all pool indices stay valid.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    // readUTF and writeUTF use the two-byte length prefix and modified UTF-8 of
                    // class files, so a string can grow or shrink without disturbing neighbouring
                    // entries.
                    String s = in.readUTF(), t = f.apply(s);
                    changed |= !t.equals(s);
                    out.writeUTF(t);
                }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                // These two tags take two pool slots under the class-file format, so the index
                // skips one extra.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                // An unknown tag leaves the entry length unknown, so the rest of the pool can't be
                // read and the whole step fails.
                default -> throw new IOException("bad constant pool tag " + tag + " at entry " + i);
            }
        }
        // Returning b itself lets callers detect "unchanged" by identity, as extractClasses does.
        if (!changed) return b;
        // Everything after the pool refers to it only by index, and since count and order are
        // kept, the remainder is copied verbatim.
        out.write(in.readAllBytes());
        out.flush();
        return bytes.toByteArray();
    }

    // ---- 2. app sources less the left-out files ----

    static void copySources(String leftout) throws IOException {
        Path src = base.resolve("src/main/java"), dest = target.resolve("app-src");
        // dest is cleared first so files deleted from the sources or newly left out don't linger
        // from an earlier run.
        deleteTree(dest);
        List<PathMatcher> matchers = new ArrayList<>();
        for (String line : leftout.split("\n")) {
            String g = line.trim().replaceAll("/+$", "");
            if (g.isEmpty()) continue;
            matchers.add(FileSystems.getDefault().getPathMatcher("glob:" + g));
            if (Files.isDirectory(src.resolve(g))) matchers.add(FileSystems.getDefault().getPathMatcher("glob:" + g + "/**"));
        }
        int copied = 0, left = 0;
        if (Files.isDirectory(src)) {
            for (Path p : files(src)) {
                Path rel = src.relativize(p);
                // Globs match the path relative to src/main/java, so patterns are written from
                // that root.
                if (matchers.stream().anyMatch(m -> m.matches(rel))) { left++; continue; }
                Path to = dest.resolve(rel.toString());
                Files.createDirectories(to.getParent());
                Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                copied++;
            }
        }
        // Created even when src/main/java is missing or every file is left out, so later steps
        // always find the folder.
        Files.createDirectories(dest);
        System.out.println("app sources: " + copied + " files copied to " + base.relativize(dest) + ", " + left + " left out");
    }

    // ---- 3. AARs: unpack, extract classes, jetify ----

    static Map<String, String> readJetifierTypes(Path jar) throws IOException {
        if (!Files.isRegularFile(jar)) fail("jetifier: no such jar " + jar);
        String text;
        try (ZipFile z = new ZipFile(jar.toFile())) {
            ZipEntry e = z.getEntry("default.generated.config");
            if (e == null) fail("jetifier: " + jar + " has no default.generated.config");
            text = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
        }
        // Only the first map.types block is read; [^}]* stops at the first closing brace, which
        // holds because the block contains only flat "from": "to" string pairs.
        Matcher block = Pattern.compile("\"map\"\\s*:\\s*\\{\\s*\"types\"\\s*:\\s*\\{([^}]*)\\}").matcher(text);
        if (!block.find()) fail("jetifier: no map.types in default.generated.config");
        Map<String, String> types = new HashMap<>();
        Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]+)\"").matcher(block.group(1));
        while (m.find()) types.put(m.group(1), m.group(2));
        return types;
    }

    /**
     * Both patterns are greedy over letters, digits and '_', so a match stops at '$', ';', '<' or
     * other punctuation; it can start inside a word, e.g. after the L in
     * "Landroid/support/v4/app/Fragment;".
     */
    static final Pattern SLASH_NAME = Pattern.compile("(?:android|com)(?:/[A-Za-z0-9_]+)+");
    static final Pattern DOTTED_NAME = Pattern.compile("(?:android|com)(?:\\.[A-Za-z0-9_]+)+");

    // Maps support-library type names to androidx, in slash form (descriptors too) and dotted form.
    // A name ends at '$', ';', '<' or the end, so inner classes keep their '$X' suffix.
    static String jetify(String s) {
        // Strings without "android" return untouched with no regex work, so a name starting with
        // "com" is only looked up when the string also contains "android".
        if (!s.contains("android") && !s.contains("com/android") && !s.contains("com.android")) return s;
        // Slash-form matches are looked up as they stand; unmapped names are written back
        // unchanged, and quoteReplacement keeps a '$' in a name from being read as a group
        // reference.
        s = SLASH_NAME.matcher(s).replaceAll(m -> Matcher.quoteReplacement(supportTypes.getOrDefault(m.group(), m.group())));
        return DOTTED_NAME.matcher(s).replaceAll(m -> {
            // Dotted names, as in layout XML, are turned into slash form for the lookup and the
            // result turned back.
            String to = supportTypes.get(m.group().replace('.', '/'));
            return Matcher.quoteReplacement(to == null ? m.group() : to.replace('/', '.'));
        });
    }

    static List<Aar> unpackAars(String kind) throws IOException {
        Path dir = target.resolve("aar").resolve(kind);
        // Main AAR classes go into target/classes, test AAR classes into target/test-classes.
        Path classesDir = target.resolve(kind.equals("main") ? "classes" : "test-classes");
        List<Aar> aars = new ArrayList<>();
        if (!Files.isDirectory(dir)) return aars;
        List<Path> files;
        // Sorted so processing order, and thus which jar wins when two hold the same entry, is the
        // same on every run.
        try (Stream<Path> s = Files.list(dir)) { files = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
        int jetified = 0;
        for (Path file : files) {
            String name = file.getFileName().toString().replaceFirst("\\.aar$", "");
            Path out = target.resolve("aar/exploded").resolve(name);
            // Each AAR is re-exploded from scratch so res patches from a previous run are not
            // applied twice.
            deleteTree(out);
            unzip(file, out);
            Path manifest = out.resolve("AndroidManifest.xml");
            // A missing manifest gives an empty pkg, which writeLibraryRs later skips.
            Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.isRegularFile(manifest) ? Files.readString(manifest) : "");
            Aar aar = new Aar(out, m.find() ? m.group(1) : "", !kind.equals("main"));
            // null means classes are copied as they are; extractClasses and the res rewrite both
            // test for it.
            UnaryOperator<String> rename = aar.jetify() ? AndroidPrep::jetify : null;
            List<Path> jars = new ArrayList<>(List.of(out.resolve("classes.jar")));
            if (Files.isDirectory(out.resolve("libs")))
                try (Stream<Path> s = Files.list(out.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
            for (Path jar : jars) if (Files.isRegularFile(jar)) jetified += extractClasses(jar, classesDir, rename);
            if (rename != null && Files.isDirectory(aar.res()))
                for (Path x : files(aar.res())) if (x.toString().endsWith(".xml")) rewriteText(x, rename);
            aars.add(aar);
        }
        System.out.println("AARs (" + kind + "): " + aars.size() + " unpacked into " + base.relativize(classesDir)
                + ", " + jetified + " classes jetified");
        return aars;
    }

    // Extracts the classes and resources of a jar, leaving out META-INF except Kotlin module files
    // (kotlinc needs those to find top-level functions). Returns how many classes were rewritten.
    static int extractClasses(Path jar, Path dest, UnaryOperator<String> rename) throws IOException {
        int changed = 0;
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directory entries are skipped because createDirectories makes parents on demand.
                if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module"))) continue;
                byte[] data = zin.readAllBytes();
                if (rename != null && n.endsWith(".class")) {
                    byte[] newData = rewriteClass(data, rename);
                    // This identity check relies on rewriteClass returning its input array when
                    // nothing changed.
                    if (newData != data) changed++;
                    data = newData;
                }
                // safeResolve rejects entry names such as "../x" that would land outside dest.
                Path to = safeResolve(dest, n);
                Files.createDirectories(to.getParent());
                // Files.write replaces an existing file, so a later jar overwrites an earlier
                // jar's copy of the same entry.
                Files.write(to, data);
            }
        }
        return changed;
    }

    // ---- 4. res patches for aapt v1 ----

    static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)\\s*(?:/>|>\\s*</id>)");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z_][A-Za-z0-9_]*)");

    static void patchRes(Path res) throws IOException {
        for (Path x : files(res)) {
            // Only XML directly inside a values* folder is patched; layouts and drawables are left
            // alone.
            if (!x.getParent().getFileName().toString().startsWith("values") || !x.toString().endsWith(".xml")) continue;
            rewriteText(x, text -> {
                // Turns <id name="x"/> or <id name="x"></id> into <item type="id" name="x"/>,
                // keeping the tag's attributes.
                text = ID_TAG.matcher(text).replaceAll(m -> Matcher.quoteReplacement("<item type=\"id\"" + m.group(1) + "/>"));
                // Within each declare-styleable block, an attr naming a framework attribute loses
                // its format, e.g. <attr name="android:text" format="string"/> becomes <attr
                // name="android:text"/>; other attrs keep theirs.
                return STYLEABLE.matcher(text).replaceAll(block -> Matcher.quoteReplacement(
                        ATTR_TAG.matcher(block.group()).replaceAll(a -> Matcher.quoteReplacement(a.group().contains("name=\"android:")
                                ? a.group().replaceAll("\\s+format=\"[^\"]*\"", "") : a.group()))));
            });
        }
    }

    // Declares every @+id up front: aapt v1 rejects an @id reference that comes before its @+id.
    static void writeIds(List<Aar> resAars) throws IOException {
        // TreeSet drops duplicates across files and sorts names, so the output is stable between
        // runs.
        Set<String> ids = new TreeSet<>();
        List<Path> dirs = new ArrayList<>(List.of(base.resolve("src/main/res")));
        resAars.forEach(a -> dirs.add(a.res()));
        for (Path dir : dirs) {
            if (!Files.isDirectory(dir)) continue;
            for (Path x : files(dir)) {
                if (!x.toString().endsWith(".xml")) continue;
                // Any "@+id/name" anywhere in any XML file counts.
                Matcher m = PLUS_ID.matcher(Files.readString(x, StandardCharsets.UTF_8));
                while (m.find()) ids.add(m.group(1));
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        ids.forEach(id -> sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n"));
        // runAapt passes this folder as the last -S.
        Path out = target.resolve("android/ids-res/values/prep_ids.xml");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.append("</resources>\n"));
        System.out.println("ids declared up front: " + ids.size());
    }

    // ---- 5. aapt ----

    static void runAapt(List<Aar> mainAars, List<Aar> resAars) throws IOException, InterruptedException {
        // gen is wiped so R.java files from AARs no longer present don't survive; writeLibraryRs
        // later adds its files to the same folder.
        Path gen = target.resolve("generated-sources/aapt"), android = target.resolve("android");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m with -J writes the app R.java into package folders under gen; --output-text-symbols
        // makes aapt write R.txt into target/android, the merged table writeLibraryRs reads.
        List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "--output-text-symbols", android.toString(),
                "-F", android.resolve("resources.ap_").toString()));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (Aar a : resAars) cmd.addAll(List.of("-S", a.res().toString()));
        cmd.addAll(List.of("-S", android.resolve("ids-res").toString()));
        List<Path> assets = new ArrayList<>(List.of(base.resolve("src/main/assets")));
        // Assets come from every main AAR, including ones without res; only folders that exist are
        // passed.
        mainAars.forEach(a -> assets.add(a.dir().resolve("assets")));
        for (Path a : assets) if (Files.isDirectory(a)) cmd.addAll(List.of("-A", a.toString()));
        // stderr is merged into stdout and read to the end before waitFor, so aapt can't block on
        // a full pipe; the output is shown only on a non-zero exit.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.out.println(output);
            fail("aapt failed (exit " + p.exitValue() + "): " + String.join(" ", cmd));
        }
        // The number of "-S" flags equals the number of res folders passed.
        System.out.println("aapt: " + Collections.frequency(cmd, "-S") + " res folders -> " + base.relativize(android.resolve("resources.ap_")));
    }

    // ---- 6. library R classes: names from each AAR's R.txt, values from the merged R.txt ----

    static void writeLibraryRs(List<Aar> mainAars) throws IOException {
        Map<String, String> merged = new HashMap<>();
        // Keyed by "type name": the row "int string title 0x7f0a0001" gives key "string title" and
        // value "0x7f0a0001"; a styleable array's value is its whole "{ ... }" list.
        for (String[] s : readRTxt(target.resolve("android/R.txt"))) merged.put(s[1] + " " + s[2], s[3]);
        // TreeMap orders packages by name; several AARs declaring the same package share one
        // symbol map.
        Map<String, Map<String, String[]>> byPackage = new TreeMap<>();
        for (Aar a : mainAars) {
            Path rtxt = a.dir().resolve("R.txt");
            // Skips AARs with no package, one sharing the app's package since aapt already wrote
            // that R, and AARs without R.txt.
            if (a.pkg().isEmpty() || a.pkg().equals(appPackage) || !Files.isRegularFile(rtxt)) continue;
            Map<String, String[]> symbols = byPackage.computeIfAbsent(a.pkg(), k -> new LinkedHashMap<>());
            // putIfAbsent keeps the first AAR's row when two AARs of a package declare the same
            // symbol.
            for (String[] s : readRTxt(rtxt)) symbols.putIfAbsent(s[1] + " " + s[2], s);
        }
        int written = 0, skipped = 0;
        for (var pkgEntry : byPackage.entrySet()) {
            Map<String, StringBuilder> classes = new LinkedHashMap<>();
            for (var e : pkgEntry.getValue().entrySet()) {
                String value = merged.get(e.getKey());
                // Names come from the library and values only from the merged table, so generated
                // ids match resources.ap_; a symbol aapt didn't produce is dropped and counted.
                if (value == null) { skipped++; continue; }
                String[] s = e.getValue();
                // The row above becomes "public static final int title = 0x7f0a0001;" inside
                // nested class string; s[0] is "int" or "int[]".
                classes.computeIfAbsent(s[1], k -> new StringBuilder()).append("    public static final ")
                        .append(s[0]).append(' ').append(s[2]).append(" = ").append(value).append(";\n");
            }
            // A package whose symbols were all skipped gets no R.java.
            if (classes.isEmpty()) continue;
            StringBuilder src = new StringBuilder("package " + pkgEntry.getKey() + ";\n\n// Written by tools/AndroidPrep.java.\npublic final class R {\n");
            classes.forEach((type, fields) -> src.append("  public static final class ").append(type).append(" {\n").append(fields).append("  }\n"));
            Path out = target.resolve("generated-sources/aapt").resolve(pkgEntry.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.append("}\n"));
            written++;
        }
        System.out.println("library R classes: " + written + " packages, " + skipped + " symbols not in the merged R.txt skipped");
    }

    // R.txt lines: "int <type> <name> <value>" or "int[] styleable <name> { 0x..., ... }"
    static List<String[]> readRTxt(Path file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            // Limit 4 keeps "{ 0x..., ... }" whole as the fourth field; blank or shorter lines are
            // dropped.
            String[] s = line.trim().split("\\s+", 4);
            if (s.length == 4) rows.add(s);
        }
        return rows;
    }

    // ---- 7. Robolectric's binary-resources config ----

    static void writeTestConfig() throws IOException {
        // Placed under test-classes at com/android/tools so it is on the test classpath; the
        // values point, as absolute paths, at the manifest and resources.ap_ that runAapt used and
        // produced.
        Path out = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(out.getParent());
        Files.writeString(out, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("android/resources.ap_") + "\n"
                + "android_custom_package=" + appPackage + "\n");
        System.out.println("wrote " + base.relativize(out));
    }

    // ---- helpers ----

    static List<Path> files(Path dir) throws IOException {
        // The sorted walk gives a fixed order across runs; folders themselves are excluded.
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).sorted().toList(); }
    }

    static void rewriteText(Path file, UnaryOperator<String> f) throws IOException {
        String text = Files.readString(file, StandardCharsets.UTF_8), changed = f.apply(text);
        // Writes only when the text differs, so unchanged files keep their timestamps.
        if (!changed.equals(text)) Files.writeString(file, changed, StandardCharsets.UTF_8);
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                Path to = safeResolve(dest, e.getName());
                if (e.isDirectory()) { Files.createDirectories(to); continue; }
                Files.createDirectories(to.getParent());
                // Files.copy reads only the current entry from zin; REPLACE_EXISTING lets a
                // repeated name overwrite the earlier file.
                Files.copy(zin, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static Path safeResolve(Path dir, String entry) throws IOException {
        Path p = dir.resolve(entry).normalize();
        // Compares normalized paths, so dir must itself be normalized; main makes target absolute
        // and normalized.
        if (!p.startsWith(dir)) throw new IOException("zip entry outside its folder: " + entry);
        return p;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each folder is empty when
            // deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    static void fail(String message) {
        System.err.println("AndroidPrep: " + message);
        // Exits with status 1, so exec-maven-plugin fails the build.
        System.exit(1);
    }
}

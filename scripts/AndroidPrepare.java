// Prepares Android AAR dependencies and resources for a plain Maven build (javac + kotlinc + Robolectric).
// Run by exec-maven-plugin in generate-sources with the JDK's source launcher (no compile step, JDK only):
//   java scripts/AndroidPrepare.java BASEDIR BUILDDIR ANDROID_ALL_JAR [EXTRA_R_PACKAGES colon-separated]
// Inputs: BUILDDIR/aar-main.txt and BUILDDIR/aar-all.txt (AAR paths written by dependency:build-classpath).
//  1. unzips each AAR to BUILDDIR/aar/<name>/ (once per AAR file);
//  2. unzips its classes.jar + libs/*.jar into BUILDDIR/classes (test-only AARs: BUILDDIR/test-classes),
//     so javac, kotlinc and surefire see them (the output directories are on every class path);
//  3. copies every AAR's res/ to BUILDDIR/aapt/lib-res/<name>, rewritten for Debian's aapt (v1); framework
//     resources they name that Debian's API 29 framework-res.apk lacks (android:lStar, @android:color/system_*)
//     go into a small second "android" package, with their real ids read from ANDROID_ALL_JAR's android.R;
//  4. runs aapt v1 on src/main/res + those res dirs -> BUILDDIR/aapt/resources.ap_ and R.txt;
//     aapt v1 insists that resource type 0x01 is 'attr': if public.xml pins attr elsewhere (aapt2 layout,
//     e.g. anim=0x01, attr=0x04) aapt runs on a copy of res/ with the two type ids swapped, and the ids are
//     swapped back in resources.arsc, in every compiled XML of the APK and in R.txt;
//  5. writes R.java for every library package (only the symbols in the AAR's own R.txt, ids from the app's
//     R.txt) and for EXTRA_R_PACKAGES (all symbols) to BUILDDIR/generated-sources/aapt; the app package's
//     own R.java is NOT generated: the hand-written one is checked against R.txt instead;
//  6. writes com/android/tools/test_config.properties (Robolectric's binary-resources config) to test-classes.
// Needs: aapt and /usr/share/android-framework-res/framework-res.apk (apt-get install aapt android-framework-res).

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Turns a project's Android library archives and resources into what a plain JVM build needs:
 * classes unpacked onto the class paths, a compiled resource APK, R classes and a Robolectric
 * config file. main drives one pass through the AAR helpers, the resource rewriters, aapt and the
 * R writers. The helpers read the static base and build fields, so main must set those before
 * anything else runs. When public.xml puts attr at a type other than 0x01, aapt compiles a
 * type-swapped copy, and the byte-level rewriters swap the ids back in the APK and in R.txt. A
 * stamp file skips all resource work when no tracked input is newer than the last successful run.
 */
public class AndroidPrepare {
  /**
   * The environment variable overrides the default path. The file is used both as aapt's base -I
   * package and as the list of public framework resources dumped in frameworkExtras.
   */
  static final String FRAMEWORK_RES = System.getenv().getOrDefault("ANDROID_FRAMEWORK_RES",
      "/usr/share/android-framework-res/framework-res.apk");

  /**
   * main makes both absolute, so paths built from them compare consistently in unzip's startsWith
   * check and in the relativize of the summary line.
   */
  static Path base, build;

  public static void main(String[] args) throws Exception {
    // Start time for the elapsed milliseconds in the final summary.
    long t0 = System.currentTimeMillis();
    base = Paths.get(args[0]).toAbsolutePath();
    build = Paths.get(args[1]).toAbsolutePath();
    Path androidAll = Paths.get(args[2]);
    // An absent or blank fourth argument gives no extra packages; "a.b:c.d" gives [a.b, c.d].
    List<String> extraPkgs = args.length > 3 && !args[3].isBlank() ? List.of(args[3].split(":")) : List.of();
    // Exits before any file is touched, so a missing framework APK leaves the build directory as
    // it was.
    if (!Files.isRegularFile(Paths.get(FRAMEWORK_RES)))
      fail(FRAMEWORK_RES + " not found: apt-get install -y aapt android-framework-res");

    List<Path> mainAars = readList(build.resolve("aar-main.txt"));
    List<Path> allAars = readList(build.resolve("aar-all.txt"));
    Path classes = build.resolve("classes"), testClasses = build.resolve("test-classes");
    List<Path> exploded = new ArrayList<>();
    for (Path aar : mainAars) exploded.add(explode(aar, classes));
    // An AAR in both lists is unpacked only into classes. Test-only AARs go to test-classes and
    // are not added to exploded, so their res is never compiled and no R class is written for
    // them.
    for (Path aar : allAars) if (!mainAars.contains(aar)) explode(aar, testClasses);
    // The markers are touched only after every AAR has been handled, so on the next run explode
    // re-extracts jars only for AARs it had to unzip again.
    touch(classes.resolve(".aar-classes"));
    touch(testClasses.resolve(".aar-classes"));

    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    // Taken by regex from the manifest's package attribute; it names the hand-written R and the
    // Robolectric custom package.
    String appPkg = manifestPackage(manifest);
    Path out = build.resolve("aapt");
    Path apk = out.resolve("resources.ap_");
    Path gen = build.resolve("generated-sources/aapt");
    Path appRes = base.resolve("src/main/res");
    Path self = base.resolve("scripts/AndroidPrepare.java");
    Path handR = base.resolve("src/main/java").resolve(appPkg.replace('.', '/')).resolve("R.java");
    // Newest modification time of the tracked inputs, where missing paths count as 0. Library
    // contents count only through the time of aar-main.txt itself.
    long newestInput = LongStream.of(newest(appRes), newest(manifest), newest(build.resolve("aar-main.txt")),
        newest(self), newest(handR), newest(base.resolve("src/main/assets"))).max().getAsLong();
    // The stamp name carries the hex hash of the joined extra packages, so changing
    // EXTRA_R_PACKAGES looks for another stamp and forces a full rebuild.
    Path stamp = out.resolve(".stamp-" + Integer.toHexString(String.join(":", extraPkgs).hashCode()));
    // All four conditions must hold. The test config is still rewritten on this path because
    // test-classes may have been cleaned while aapt output survived.
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).toMillis() >= newestInput && Files.exists(apk)
        && Files.isDirectory(gen)) {
      writeTestConfig(testClasses, manifest, apk, appPkg);
      System.out.println("android-prepare: resources up to date");
      return;
    }
    // The whole aapt directory is wiped, old stamp included. The stamp is recreated only at the
    // very end, so a run that fails midway is redone in full.
    deleteTree(out);
    Files.createDirectories(out);

    // 3. library res, rewritten for aapt v1
    Map<String, String> macros = new HashMap<>();
    // Macros from every library are gathered before any copy, because one library may reference a
    // macro defined in another. With duplicate names the later definition wins.
    for (Path d : exploded) collectMacros(d.resolve("res"), macros);
    List<Path> libRes = new ArrayList<>();
    for (Path d : exploded) {
      Path res = d.resolve("res");
      if (!Files.isDirectory(res)) continue;
      Path dst = out.resolve("lib-res").resolve(d.getFileName());
      copyRes(res, dst, macros, false, Map.of());
      // copyRes creates nothing for a res directory with no subdirectories, and such a library is
      // then not passed to aapt.
      if (Files.isDirectory(dst)) libRes.add(dst);
    }
    // app res: copied as is, except for the attr type-id swap in public.xml (see step 4)
    Map<Integer, Integer> swap = typeSwap(appRes);
    Path appResCopy = out.resolve("app-res");
    // The app copy changes only public.xml ids, so aapt's assignment puts attr at type 0x01.
    copyRes(appRes, appResCopy, Map.of(), true, swap);

    // framework attrs newer than framework-res.apk, as a second -I package "android"
    Path extrasApk = frameworkExtras(out.resolve("framework-extras"), libRes, androidAll);

    // 4. aapt v1
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
        "-M", manifest.toString(), "-I", FRAMEWORK_RES, "-I", extrasApk.toString(), "-S", appResCopy.toString()));
    for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
    if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
    Path rDir = out.resolve("r");
    Files.createDirectories(rDir);
    // With a swap, aapt writes an intermediate APK and rewriteApk produces the final apk; without
    // one, aapt writes the final apk directly.
    Path rawApk = swap.isEmpty() ? apk : out.resolve("resources-aapt.ap_");
    // R.txt lands in out. The R.java files written to rDir are not used afterwards.
    cmd.addAll(List.of("-J", rDir.toString(), "--output-text-symbols", out.toString(), "-F", rawApk.toString()));
    run(cmd);
    Path rTxt = out.resolve("R.txt");
    // R.txt is swapped back too, so the R classes and the hand-written check see the same ids that
    // the rewritten resources.arsc holds.
    if (!swap.isEmpty()) {
      rewriteApk(rawApk, apk, swap);
      Files.writeString(rTxt, swapIdsInText(Files.readString(rTxt), swap));
    }

    // 5. R classes
    Symbols app = Symbols.parse(rTxt);
    // Cleared so that R classes of packages no longer present do not remain on the source path.
    deleteTree(gen);
    Map<String, Symbols> libSymbols = new TreeMap<>();
    for (Path d : exploded) {
      Path m = d.resolve("AndroidManifest.xml"), txt = d.resolve("R.txt");
      if (!Files.exists(m) || !Files.exists(txt)) continue;
      String pkg = manifestPackage(m);
      // Skipped because the app's own R is hand-written and only checked.
      if (pkg == null || pkg.equals(appPkg)) continue;
      // Two AARs sharing a package merge their symbol lists into one R class.
      libSymbols.computeIfAbsent(pkg, k -> new Symbols()).addAll(Symbols.parse(txt));
    }
    // Extra packages receive every app symbol, not a library subset.
    for (String p : extraPkgs) libSymbols.computeIfAbsent(p, k -> new Symbols()).addAll(app);
    // Symbol names come from each package's own list, while values always come from the app's
    // table.
    for (Map.Entry<String, Symbols> e : libSymbols.entrySet()) writeRJava(gen, e.getKey(), e.getValue(), app);

    // the hand-written app R must agree with the table
    if (Files.exists(handR)) checkHandWrittenR(handR, app);

    writeTestConfig(testClasses, manifest, apk, appPkg);
    touch(stamp);
    System.out.printf("android-prepare: %d AARs, %d R classes, %s%s in %d ms%n", mainAars.size(), libSymbols.size(),
        build.relativize(apk), swap.isEmpty() ? "" : " (type ids swapped " + swap + ")", System.currentTimeMillis() - t0);
  }

  // ---------------------------------------------------------------------------------------------- AARs
  static Path explode(Path aar, Path classOut) throws IOException {
    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    Path d = build.resolve("aar").resolve(name);
    Path done = d.resolve(".unzipped");
    boolean fresh = false;
    if (!Files.exists(done) || Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(aar)) < 0) {
      // Deleting first keeps files that a newer AAR dropped from lingering.
      deleteTree(d);
      unzip(Files.newInputStream(aar), d, n -> true);
      touch(done);
      fresh = true;
    }
    Path marker = classOut.resolve(".aar-classes");
    // The marker is shared by all AARs of one class directory, so a missing marker re-extracts
    // every AAR's jars.
    if (fresh || !Files.exists(marker)) {
      List<Path> jars = new ArrayList<>();
      if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
      if (Files.isDirectory(d.resolve("libs")))
        try (Stream<Path> s = Files.list(d.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
      // Jars are extracted in order with REPLACE_EXISTING, so a later jar's class overwrites an
      // earlier one with the same name. Each jar's MANIFEST.MF is left out.
      for (Path j : jars) unzip(Files.newInputStream(j), classOut, n -> !n.equals("META-INF/MANIFEST.MF"));
    }
    return d;
  }

  /**
   * The predicate filters entry names. Directory entries are skipped because createDirectories
   * makes the parents on demand.
   */
  static void unzip(InputStream in, Path dst, java.util.function.Predicate<String> want) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory() || !want.test(e.getName())) continue;
        Path p = dst.resolve(e.getName()).normalize();
        // The normalized target must stay inside dst, so an entry such as ../x aborts the run with
        // an IOException.
        if (!p.startsWith(dst)) throw new IOException("bad zip entry " + e.getName());
        Files.createDirectories(p.getParent());
        Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // ------------------------------------------------------------------------------- res for aapt v1
  static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  /**
   * Only XML files whose parent directory name starts with values are read, at any depth under
   * res.
   */
  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
          && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
        Matcher m = MACRO_DEF.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  static String expandMacros(String s, Map<String, String> macros, int depth) {
    if (depth > 10 || !s.contains("@macro/")) return s;
    return MACRO_REF.matcher(s).replaceAll(m -> {
      String v = macros.get(m.group(1));
      if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
      return Matcher.quoteReplacement(expandMacros(v, macros, depth + 1));
    });
  }

  /** Copies a res/ tree; for libraries rewrites what aapt2 accepts and aapt v1 rejects. */
  static void copyRes(Path src, Path dst, Map<String, String> macros, boolean app, Map<Integer, Integer> swap)
      throws IOException {
    if (!Files.isDirectory(src)) return;
    try (DirectoryStream<Path> dirs = Files.newDirectoryStream(src)) {
      for (Path dir : dirs) {
        if (!Files.isDirectory(dir)) continue;
        String dn = dir.getFileName().toString();
        Path out = dst.resolve(dn);
        Files.createDirectories(out);
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir)) {
          for (Path f : files) {
            Path o = out.resolve(f.getFileName().toString());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING); continue; }
            String s = Files.readString(f), t = s;
            if (app) {
              if (!swap.isEmpty() && dn.startsWith("values")) t = swapPublicTypes(t, swap);
            } else {
              // Definitions are removed before expansion so that their bodies are not expanded in
              // place.
              t = MACRO_DEF.matcher(t).replaceAll("");                       // <macro> (aapt2 only)
              t = expandMacros(t, macros, 0);
              if (dn.startsWith("values")) {
                // <attr name="android:alpha" format="float"/> in a styleable re-defines a framework attr
                t = t.replaceAll("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*\\bname=\"android:[^\"]+\")", "$1$2");
                t = t.replaceAll("(<attr\\b[^>]*\\bname=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"", "$1");
                // <id name="x"/> (aapt2 shorthand)
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Also handles the empty-body form <id name="x"></id>.
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // <dimen>30%</dimen>: aapt v1 allows fractions only as <item format="fraction">
                t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
                    "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
              } else {
                // Applies to every non-values XML file and only to quoted values that start with
                // @id/.
                t = t.replace("\"@id/", "\"@+id/");   // forward reference to an id of another layout
              }
            }
            Files.writeString(o, t);
          }
        }
      }
    }
  }

  // --------------------------------------------------------------------------- attr must be type 1
  static final Pattern PUBLIC = Pattern.compile("<public\\s+type=\"([a-z]+)\"\\s+name=\"[^\"]+\"\\s+id=\"0x7f([0-9a-fA-F]{2})[0-9a-fA-F]{4}\"");

  /** Type ids to swap so that aapt v1 sees attr as type 0x01 (its 'First type is not attr!' abort). */
  static Map<Integer, Integer> typeSwap(Path res) throws IOException {
    Integer attrType = null;
    if (Files.isDirectory(res))
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(p -> p.getFileName().toString().equals("public.xml")).collect(Collectors.toList())) {
          Matcher m = PUBLIC.matcher(Files.readString(f));
          while (m.find()) if (m.group(1).equals("attr")) attrType = Integer.parseInt(m.group(2), 16);
        }
      }
    if (attrType == null || attrType == 1) return Map.of();
    return Map.of(1, attrType, attrType, 1);
  }

  /**
   * Only the type byte changes: with {1:4, 4:1}, id="0x7f040003" becomes id="0x7f010003". The type
   * byte is written in lower-case hex.
   */
  static String swapPublicTypes(String s, Map<Integer, Integer> swap) {
    return Pattern.compile("id=\"0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})\"").matcher(s).replaceAll(m -> {
      int t = Integer.parseInt(m.group(1), 16);
      return String.format("id=\"0x7f%02x%s\"", swap.getOrDefault(t, t), m.group(2));
    });
  }

  /**
   * Same mapping on bare hex ids anywhere in the text, which includes the members of R.txt's
   * styleable arrays.
   */
  static String swapIdsInText(String s, Map<Integer, Integer> swap) {
    return Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})").matcher(s).replaceAll(m -> {
      int t = Integer.parseInt(m.group(1), 16);
      return String.format("0x7f%02x%s", swap.getOrDefault(t, t), m.group(2));
    });
  }

  /**
   * Ids outside package 0x7f pass unchanged. The mask clears the type byte before the new one is
   * inserted, so 0x7f040003 with {4:1} becomes 0x7f010003.
   */
  static int mapId(int id, Map<Integer, Integer> swap) {
    if ((id >>> 24) != 0x7f) return id;
    int t = (id >>> 16) & 0xff;
    Integer n = swap.get(t);
    return n == null ? id : (id & 0xff00ffff) | (n << 16);
  }

  /** Rewrites resources.arsc and every binary XML of an aapt-made APK with the type ids swapped. */
  static void rewriteApk(Path in, Path out, Map<Integer, Integer> swap) throws IOException {
    try (ZipFile zf = new ZipFile(in.toFile());
         ZipOutputStream zo = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(out)))) {
      for (ZipEntry e : Collections.list(zf.entries())) {
        byte[] b = zf.getInputStream(e).readAllBytes();
        ByteBuffer bb = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        if (e.getName().equals("resources.arsc")) rewriteTable(bb, swap);
        else if (b.length > 8 && bb.getShort(0) == 0x0003 && bb.getShort(2) == 8) rewriteXml(bb, swap);
        ZipEntry n = new ZipEntry(e.getName());
        n.setMethod(e.getMethod());
        if (e.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32();
          crc.update(b);
          n.setSize(b.length);
          n.setCompressedSize(b.length);
          n.setCrc(crc.getValue());
        }
        zo.putNextEntry(n);
        zo.write(b);
        zo.closeEntry();
      }
    }
  }

  /**
   * Res_value layout: size(2), res0(1), dataType(1), data(4). Only the reference and attribute
   * kinds carry an id in data.
   */
  static void rewriteValue(ByteBuffer b, int at, Map<Integer, Integer> swap) {   // Res_value
    int type = b.get(at + 3) & 0xff;
    if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08)   // (dynamic) reference / attribute
      b.putInt(at + 4, mapId(b.getInt(at + 4), swap));
  }

  /**
   * Walks the top-level chunks, advancing by each chunk's size at +4, and edits only package 0x7f.
   * It swaps the type-name string offsets, rewrites the type ids of spec and type chunks, and maps
   * every id inside entries: parents, map keys and reference values.
   */
  static void rewriteTable(ByteBuffer b, Map<Integer, Integer> swap) {
    int headerSize = b.getShort(2) & 0xffff, size = b.getInt(4);
    for (int c = headerSize; c < size; c += b.getInt(c + 4)) {
      if (b.getShort(c) != 0x0200 || b.getInt(c + 8) != 0x7f) continue;   // RES_TABLE_PACKAGE_TYPE, package 0x7f
      int pkgHeader = b.getShort(c + 2) & 0xffff, pkgSize = b.getInt(c + 4);
      // The type-strings offset follows the 4-byte package id and the 256-byte package name in the
      // package header.
      int typeStrings = c + b.getInt(c + 8 + 4 + 256);
      // the type string pool's i-th string names type id i+1: swap the offsets of the swapped types
      int poolHeader = b.getShort(typeStrings + 2) & 0xffff, count = b.getInt(typeStrings + 8);
      Set<Integer> doneTypes = new HashSet<>();
      for (Map.Entry<Integer, Integer> e : swap.entrySet()) {
        int a = e.getKey(), z = e.getValue();
        // doneTypes ensures the pair {1:4, 4:1} is swapped once; a second swap would undo the
        // first. Types beyond the pool's count are left alone.
        if (doneTypes.contains(a) || a > count || z > count) continue;
        // For a=1 and z=4 the offsets of strings 0 and 3 are exchanged, so "attr" becomes the name
        // of type 1.
        int oa = typeStrings + poolHeader + 4 * (a - 1), oz = typeStrings + poolHeader + 4 * (z - 1);
        int va = b.getInt(oa);
        b.putInt(oa, b.getInt(oz));
        b.putInt(oz, va);
        doneTypes.add(a);
        doneTypes.add(z);
      }
      for (int k = c + pkgHeader; k < c + pkgSize; k += b.getInt(k + 4)) {
        int type = b.getShort(k) & 0xffff;
        if (type == 0x0202) {                                   // RES_TABLE_TYPE_SPEC_TYPE
          b.put(k + 8, (byte) (int) swap.getOrDefault(b.get(k + 8) & 0xff, b.get(k + 8) & 0xff));
        } else if (type == 0x0201) {                            // RES_TABLE_TYPE_TYPE
          int id = b.get(k + 8) & 0xff, flags = b.get(k + 9) & 0xff;
          // A nonzero flag means the offsets are not a dense array of 4-byte entries, which the
          // loop below assumes, so the run stops.
          if (flags != 0) throw new IllegalStateException("sparse/offset16 type chunks are not handled");
          b.put(k + 8, (byte) (int) swap.getOrDefault(id, id));
          int th = b.getShort(k + 2) & 0xffff, entryCount = b.getInt(k + 12), entriesStart = b.getInt(k + 16);
          for (int i = 0; i < entryCount; i++) {
            int off = b.getInt(k + th + 4 * i);
            // An offset of -1 marks a missing entry in this configuration.
            if (off == -1) continue;
            int e = k + entriesStart + off;
            int eSize = b.getShort(e) & 0xffff, eFlags = b.getShort(e + 2) & 0xffff;
            // A complex entry's header holds size, flags, key, parent (+8) and count (+12). It is
            // followed by count maps of 12 bytes each: a 4-byte name id, then an 8-byte Res_value.
            if ((eFlags & 0x0001) != 0) {                       // FLAG_COMPLEX: ResTable_map_entry
              b.putInt(e + 8, mapId(b.getInt(e + 8), swap));   // parent
              int n = b.getInt(e + 12);
              for (int j = 0; j < n; j++) {
                int mp = e + eSize + 12 * j;                    // ResTable_map: name + Res_value
                // Map names are attr ids, such as a style's item keys, so they move with the swap
                // as well.
                b.putInt(mp, mapId(b.getInt(mp), swap));
                rewriteValue(b, mp + 4, swap);
              }
            } else {
              rewriteValue(b, e + eSize, swap);
            }
          }
        }
      }
    }
  }

  static void rewriteXml(ByteBuffer b, Map<Integer, Integer> swap) {
    int size = b.getInt(4);
    for (int c = 8; c < size; c += b.getInt(c + 4)) {
      int type = b.getShort(c) & 0xffff, h = b.getShort(c + 2) & 0xffff, cs = b.getInt(c + 4);
      // The resource map lists attr ids for attribute names, index by index.
      if (type == 0x0180) {                                     // RES_XML_RESOURCE_MAP_TYPE
        for (int p = c + h; p < c + cs; p += 4) b.putInt(p, mapId(b.getInt(p), swap));
      } else if (type == 0x0102) {                              // RES_XML_START_ELEMENT_TYPE
        int ext = c + h;
        int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
        int attrCount = b.getShort(ext + 12) & 0xffff;
        // Each attribute is ns(4), name(4), rawValue(4), then its Res_value at +12. attributeStart
        // is relative to the start of the extension.
        for (int i = 0; i < attrCount; i++) rewriteValue(b, ext + attrStart + i * attrSize + 12, swap);
      } else if (type == 0x0104) {                              // RES_XML_CDATA_TYPE
        // CDATA carries a 4-byte data string index before its typed value.
        rewriteValue(b, c + h + 4, swap);
      }
    }
  }

  // ---------------------------------------------------------------------------- framework extras
  static final Pattern FW_REF = Pattern.compile(
      "@\\+?android:([a-z]+)/([A-Za-z0-9_.]+)|\\?android:(?:attr/)?([A-Za-z0-9_]+)|name=\"android:([A-Za-z0-9_]+)\"|\\sandroid:([A-Za-z0-9_]+)=");

  /** Framework resources the library res names but framework-res.apk (API 29) lacks, as package "android" with
   *  the real public ids of android-all's android.R (they never change once public). */
  static Path frameworkExtras(Path dir, List<Path> libRes, Path androidAll) throws Exception {
    Set<String> used = new TreeSet<>();
    for (Path r : libRes)
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
          Matcher m = FW_REF.matcher(Files.readString(f));
          while (m.find()) {
            // Id references are not collected, so they never reach the extras package.
            if (m.group(1) != null) { if (!m.group(1).equals("id")) used.add(m.group(1) + "/" + m.group(2)); }
            else used.add("attr/" + (m.group(3) != null ? m.group(3) : m.group(4) != null ? m.group(4) : m.group(5)));
          }
        }
      }
    Set<String> have = new HashSet<>();
    Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK_RES).redirectErrorStream(true).start();
    Matcher spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+): flags=0x([0-9a-f]+)")
        .matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    while (spec.find()) if ((Long.parseLong(spec.group(2), 16) & 0x40000000L) != 0) have.add(spec.group(1));   // SPEC_PUBLIC
    // The whole dump is read before waitFor, so a full pipe cannot block aapt.
    p.waitFor();
    used.removeAll(have);
    StringBuilder sb = new StringBuilder("<resources>\n");
    // The null parent keeps class lookup to the android-all jar and the bootstrap loader, rather
    // than the script's class path.
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {androidAll.toUri().toURL()}, null)) {
      for (String u : used) {
        String type = u.substring(0, u.indexOf('/')), name = u.substring(u.indexOf('/') + 1);
        int id;
        try {
          // Dotted names map to Java fields with underscores, so a style Theme.Material is read
          // from field Theme_Material. A name that android.R lacks aborts the run.
          id = cl.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null);
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException("android:" + u + " is used by a library but is in neither "
              + FRAMEWORK_RES + " nor " + androidAll.getFileName());
        }
        switch (type) {
          // lStar is declared as a float. Other attrs get no format, which lets any value through.
          case "attr": sb.append("  <attr name=\"").append(name).append(name.equals("lStar") ? "\" format=\"float\"/>\n" : "\"/>\n"); break;   // no format: any value
          case "color": sb.append("  <color name=\"").append(name).append("\">#ff000000</color>\n"); break;
          case "dimen": sb.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
          case "style": sb.append("  <style name=\"").append(name).append("\" parent=\"\"/>\n"); break;
          case "string": sb.append("  <string name=\"").append(name).append("\"></string>\n"); break;
          case "integer": sb.append("  <integer name=\"").append(name).append("\">0</integer>\n"); break;
          case "bool": sb.append("  <bool name=\"").append(name).append("\">false</bool>\n"); break;
          case "drawable": sb.append("  <drawable name=\"").append(name).append("\">#00000000</drawable>\n"); break;
          default: throw new IllegalStateException("android:" + u + ": type not handled");
        }
        sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
      }
    }
    Path apk = dir.resolve("framework-extras.apk");
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(dir.resolve("res/values/extras.xml"), sb.append("</resources>\n").toString());
    run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    // Logs at most six names, then "...".
    System.out.println("android-prepare: " + used.size() + " framework resources newer than framework-res.apk: "
        + (used.size() > 6 ? new ArrayList<>(used).subList(0, 6) + "..." : used));
    return apk;
  }

  // ------------------------------------------------------------------------------------ R classes
  /** R.txt content: "int type name 0x7f..." and "int[] styleable name { ... }". */
  static class Symbols {
    final Map<String, Map<String, String[]>> byType = new TreeMap<>();   // type -> name -> {javaType, value}

    static Symbols parse(Path rTxt) throws IOException {
      Symbols s = new Symbols();
      for (String line : Files.readAllLines(rTxt)) {
        // A limit of 4 keeps a styleable array in one field: "int[] styleable Foo { 0x7f010000,
        // 0x7f010001 }" gives javaType int[], type styleable, name Foo and value "{ 0x7f010000,
        // 0x7f010001 }". Shorter lines are skipped, and a repeated name keeps the last value.
        String[] p = line.trim().split("\\s+", 4);
        if (p.length < 4) continue;
        s.byType.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], new String[] {p[0], p[3]});
      }
      return s;
    }

    /**
     * Merges by type; on name clashes the entries of o overwrite existing ones.
     */
    void addAll(Symbols o) {
      o.byType.forEach((t, m) -> byType.computeIfAbsent(t, k -> new TreeMap<>()).putAll(m));
    }
  }

  /**
   * Writes one R class with a nested class for each type in wanted. Names come from wanted, but
   * the Java type and value come from app, so every package shares the app's ids. Names missing
   * from the app table are left out and reported as a warning, not an error.
   */
  static void writeRJava(Path gen, String pkg, Symbols wanted, Symbols app) throws IOException {
    StringBuilder sb = new StringBuilder("/* Generated by scripts/AndroidPrepare.java from aapt's R.txt. */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    List<String> missing = new ArrayList<>();
    for (Map.Entry<String, Map<String, String[]>> t : wanted.byType.entrySet()) {
      sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
      Map<String, String[]> have = app.byType.getOrDefault(t.getKey(), Map.of());
      for (Map.Entry<String, String[]> s : t.getValue().entrySet()) {
        String[] v = have.get(s.getKey());
        if (v == null) { missing.add(t.getKey() + "/" + s.getKey()); continue; }
        sb.append("    public static final ").append(v[0]).append(' ').append(s.getKey()).append(" = ")
            .append(v[0].equals("int[]") ? v[1].replace("{", "{ ").replace("}", " }") : v[1]).append(";\n");
      }
      sb.append("  }\n");
    }
    if (!missing.isEmpty())
      System.err.println("android-prepare: warning: " + pkg + ".R: " + missing.size() + " symbols not in the table, e.g. "
          + missing.subList(0, Math.min(5, missing.size())));
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb.append("}\n").toString());
  }

  /**
   * Locates every nested class declaration of the hand-written R; each one starts a body section
   * for checkHandWrittenR.
   */
  static final Pattern HAND_CLASS = Pattern.compile("public static final class (\\w+)");
  static final Pattern HAND_INT = Pattern.compile("public static final int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
  static final Pattern HAND_ARR = Pattern.compile("public static final int\\[\\] (\\w+) = \\{([^}]*)\\};", Pattern.DOTALL);

  /**
   * Splits the source at each class declaration, with each body running to the next declaration or
   * to the end of the file. Int fields are compared numerically, so hex and decimal forms match.
   * Arrays must match element by element, in order. Names missing from the table pass; only
   * mismatches are reported, at most 40 listed, and any mismatch ends the run through fail.
   */
  static void checkHandWrittenR(Path handR, Symbols app) throws IOException {
    String src = Files.readString(handR);
    List<String> bad = new ArrayList<>();
    Matcher cls = HAND_CLASS.matcher(src);
    List<int[]> bounds = new ArrayList<>();
    List<String> names = new ArrayList<>();
    while (cls.find()) { bounds.add(new int[] {cls.start()}); names.add(cls.group(1)); }
    for (int i = 0; i < names.size(); i++) {
      String type = names.get(i);
      String body = src.substring(bounds.get(i)[0], i + 1 < names.size() ? bounds.get(i + 1)[0] : src.length());
      Map<String, String[]> have = app.byType.getOrDefault(type, Map.of());
      Matcher m = HAND_INT.matcher(body);
      while (m.find()) {
        String[] v = have.get(m.group(1));
        if (v != null && decode(v[1]) != decode(m.group(2)))   // a name with no resource (none shipped) passes
          bad.add(type + "/" + m.group(1) + " " + m.group(2) + " vs " + v[1]);
      }
      Matcher a = HAND_ARR.matcher(body);
      while (a.find()) {
        String[] v = have.get(a.group(1));
        if (v == null) continue;
        List<Long> mine = Arrays.stream(a.group(2).split(",")).map(String::trim).filter(x -> !x.isEmpty())
            .map(AndroidPrepare::decode).collect(Collectors.toList());
        List<Long> theirs = v == null ? null : Arrays.stream(v[1].replaceAll("[{}]", "").split(","))
            .map(String::trim).filter(x -> !x.isEmpty()).map(AndroidPrepare::decode).collect(Collectors.toList());
        if (!mine.equals(theirs)) bad.add(type + "/" + a.group(1) + "[] differs");
      }
    }
    if (!bad.isEmpty())
      fail(handR + " disagrees with the compiled resources (pin the ids in res/values/public.xml):\n  "
          + String.join("\n  ", bad.subList(0, Math.min(40, bad.size()))) + (bad.size() > 40 ? "\n  ..." : ""));
  }

  /**
   * A "0x" prefix means hex, anything else decimal. A long holds ids such as 0x7f010000 without
   * going negative.
   */
  static long decode(String s) {
    return s.startsWith("0x") ? Long.parseLong(s.substring(2), 16) : Long.parseLong(s);
  }

  // ------------------------------------------------------------------------------------- helpers
  static void writeTestConfig(Path testClasses, Path manifest, Path apk, String pkg) throws IOException {
    Path f = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(f.getParent());
    Files.writeString(f, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
        + "\nandroid_custom_package=" + pkg + "\n");
  }

  /**
   * Returns the first package="..." anywhere in the file, or null when there is none.
   */
  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  /**
   * Splits on the platform path separator (':' on Unix) after trimming. Blank parts are dropped,
   * so an empty file gives an empty list.
   */
  static List<Path> readList(Path f) throws IOException {
    return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator)).filter(s -> !s.isBlank())
        .map(Paths::get).collect(Collectors.toList());
  }

  /**
   * Maximum modification time over the whole tree, directories included. A single file gives its
   * own time, and a missing path gives 0.
   */
  static long newest(Path dir) throws IOException {
    if (!Files.exists(dir)) return 0;
    try (Stream<Path> s = Files.walk(dir)) {
      return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
    }
  }

  /**
   * Runs a command with stderr merged into stdout and reads all output before waitFor. Known aapt
   * noise is filtered out. A nonzero exit ends the run through fail with the remaining lines, for
   * any command passed in.
   */
  static void run(List<String> cmd) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String outText = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // aapt warns about the second "android" package (entry count) and about localization: keep the log quiet
    String shown = outText.lines().filter(l -> !l.contains("entry count inconsistent") && !l.contains("is beyond type entryCount")
        && !l.contains("is larger than entry count") && !l.contains("Package not found for resource #0101")
        && !l.contains("not localized") && !l.contains("has no default translation")).collect(Collectors.joining("\n"));
    if (rc != 0) fail("aapt failed (" + rc + "):\n" + shown);
    if (!shown.isBlank()) System.out.println(shown);
  }

  /**
   * Creates the file and its parent directories if needed, and always sets the modification time
   * to now, even when the file already exists.
   */
  static void touch(Path p) throws IOException {
    Files.createDirectories(p.getParent());
    if (!Files.exists(p)) Files.createFile(p);
    Files.setLastModifiedTime(p, FileTime.fromMillis(System.currentTimeMillis()));
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse path order lists children before their parents, so each directory is empty by the
      // time it is deleted.
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }

  /**
   * Exits the JVM with status 1, so code after a fail call never runs.
   */
  static void fail(String msg) {
    System.err.println("android-prepare: " + msg);
    System.exit(1);
  }
}

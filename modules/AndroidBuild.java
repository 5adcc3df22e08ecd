/*
 * Turns AAR libraries into inputs for an Android build run from Maven, and writes the files
 * Robolectric needs for tests. The unpack mode flattens each AAR's jars into one class directory,
 * copies its resources into a directory per library, and records each manifest package in
 * packages.txt. The aapt mode reads that packages.txt, so unpack must run first. It adds each
 * library's resource directory to the aapt command and its package to the list of extra R
 * packages. After aapt succeeds, it writes test_config.properties pointing at the produced .ap_
 * and the manifest.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android steps of the Maven build, run as `java AndroidBuild.java MODE ...`:
 * <ul>
 * <li>unpack AAR_DIR CLASSES_OUT RES_OUT: puts each AAR's classes.jar and libs/*.jar into
 * CLASSES_OUT, its res/ into RES_OUT/NAME/res, and writes RES_OUT/packages.txt (one
 * "package res-dir" line per AAR, res-dir empty when it has none).</li>
 * <li>aapt MANIFEST APP_RES STUB_RES ASSETS AAR_RES GEN_DIR AP_OUT TEST_CLASSES: runs Debian's aapt,
 * writing R for the app and every library package, the resources .ap_ and the
 * com/android/tools/test_config.properties that Robolectric reads.</li>
 * </ul>
 */
public class AndroidBuild {
    /**
     * Linked with -I, so app resources can refer to android: attributes and styles without
     * packaging them.
     */
    private static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    // Packages of the stand-ins' resources (stubs/res), given an R of their own.
    private static final String STUB_PACKAGES = "com.hjq.bar";

    public static void main(String[] args) throws Exception {
        // Any mode other than "unpack" is taken as the aapt mode with its eight positional
        // arguments.
        if (args[0].equals("unpack")) {
            unpack(new File(args[1]), Path.of(args[2]), Path.of(args[3]));
        } else {
            aapt(args);
        }
    }

    private static void unpack(File aars, Path classes, Path res) throws IOException {
        Files.createDirectories(classes);
        Files.createDirectories(res);
        StringBuilder packages = new StringBuilder();
        File[] files = aars.listFiles((dir, name) -> name.endsWith(".aar"));
        // Sorting fixes the order of the packages.txt lines and so of the -S flags; same-named
        // class files from later AARs replace earlier ones.
        Arrays.sort(files);
        for (File aar : files) {
            // For example, "core-1.3.0.aar" becomes "core-1.3.0", so its resources land in
            // RES_OUT/core-1.3.0/res.
            String name = aar.getName().replace(".aar", "");
            Path resDir = res.resolve(name).resolve("res");
            String pkg = "";
            boolean hasRes = false;
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar.toPath()))) {
                // The stream is positioned at the current entry's data, so extractJar, copy and
                // readAllBytes each consume only that entry.
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    String path = e.getName();
                    if (e.isDirectory()) {
                        continue;
                    }
                    // Nested jars are read as zip streams straight from the AAR stream, with no
                    // temporary files.
                    if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                        extractJar(zip, classes);
                    } else if (path.startsWith("res/")) {
                        // substring(4) drops "res/", so "res/values/values.xml" goes to
                        // RES_OUT/NAME/res/values/values.xml.
                        copy(zip, resDir.resolve(path.substring(4)));
                        hasRes = true;
                    } else if (path.equals("AndroidManifest.xml")) {
                        // An AAR manifest is plain-text XML, so a regex can find the package
                        // attribute; the first match wins, and "" is used when none matches.
                        String xml = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                        pkg = m.find() ? m.group(1) : "";
                    }
                }
            }
            // For example, "androidx.core /out/core-1.3.0/res" is written, or "com.foo " with an
            // empty second field when the AAR has no res/ entries.
            packages.append(pkg).append(' ').append(hasRes ? resDir.toString() : "").append('\n');
        }
        Files.writeString(res.resolve("packages.txt"), packages.toString());
    }

    private static void extractJar(InputStream in, Path classes) throws IOException {
        // This stream is left open on purpose, since closing a ZipInputStream closes the AAR
        // stream the caller is still reading.
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String path = e.getName();
            // META-INF entries are skipped so that manifests and signatures of different jars
            // don't pile up in the shared class directory.
            if (!e.isDirectory() && !path.startsWith("META-INF/")) {
                copy(jar, classes.resolve(path));
            }
        }
    }

    private static void copy(InputStream in, Path to) throws IOException {
        // Parents are created for each file because zips need not contain directory entries.
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    private static void aapt(String[] a) throws Exception {
        String manifest = a[1], appRes = a[2], stubRes = a[3], assets = a[4];
        Path aarRes = Path.of(a[5]), gen = Path.of(a[6]), apk = Path.of(a[7]), testClasses = Path.of(a[8]);
        // -f overwrites outputs, -m writes R under package directories in -J, and
        // --auto-add-overlay lets later -S directories add resources the first lacks.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest, "-I", FRAMEWORK, "-S", appRes, "-S", stubRes));
        StringBuilder packages = new StringBuilder(STUB_PACKAGES);
        for (String line : Files.readAllLines(aarRes.resolve("packages.txt"))) {
            // Limit -1 keeps the trailing empty field, so "com.foo " splits into two parts rather
            // than one.
            String[] parts = line.split(" ", -1);
            // Libraries without resources get neither a -S nor an extra R package.
            if (!parts[1].isEmpty()) {
                cmd.add("-S");
                cmd.add(parts[1]);
                packages.append(':').append(parts[0]);
            }
        }
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        // --extra-packages makes aapt write the same R again under each listed package, e.g.
        // "com.hjq.bar:androidx.core", so library code using its own R compiles.
        cmd.addAll(Arrays.asList("-A", assets, "-J", gen.toString(), "--extra-packages", packages.toString(),
                "-F", apk.toString()));
        // The aapt output goes to the build log; waitFor blocks until aapt exits.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }
        // Placed under the test classes directory so that it is on the test classpath at the
        // resource path Robolectric reads.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The paths are made absolute, so tests resolve them from any working directory.
        Files.writeString(config, "android_resource_apk=" + apk.toAbsolutePath().normalize() + "\n"
                + "android_merged_manifest=" + Path.of(manifest).toAbsolutePath().normalize() + "\n"
                + "android_custom_package=com.teldezo.wscxz\n");
    }
}

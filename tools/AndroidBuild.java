/*
 * Reads the lists of main and test AAR paths and extracts the compiled classes of each AAR into
 * the matching class output folder. It copies the resources of main AARs into one folder per
 * archive and reads each such AAR's package from its manifest. One aapt call then takes the
 * project's res, those folders and any assets, and writes R sources and a resource archive. The
 * archive's path is recorded in a properties file under test-classes. Finally, any C files under
 * stubs/native are compiled with gcc into a shared library; every tool runs through run, so a
 * non-zero exit stops the build with an IOException.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step that Maven cannot do itself (run by exec-maven-plugin in generate-sources):
 * unpacks each AAR's classes into the class output, gathers their resources, runs Debian's aapt
 * to make R and the resource APK that Robolectric loads, and builds the stand-in native library.
 * Usage: java tools/AndroidBuild.java BASEDIR TARGETDIR
 */
public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Captures the double-quoted value of the first package attribute found, allowing whitespace
     * around the equals sign.
     */
    static final Pattern PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = Path.of(args[1]).toAbsolutePath();
        Set<String> mainAars = readList(target.resolve("aars-main.txt"));
        Set<String> testAars = readList(target.resolve("aars-test.txt"));
        // An AAR named in both lists is unpacked only into classes and not again into
        // test-classes.
        testAars.removeAll(mainAars);

        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (String aar : mainAars) {
            unpackClasses(aar, target.resolve("classes"));
            // Only a trailing .aar is removed, so /repo/x/core-1.0.aar gives the folder
            // target/aar/core-1.0.
            String name = new File(aar).getName().replaceAll("\\.aar$", "");
            Path res = target.resolve("aar").resolve(name);
            // The package is read only for AARs that contain resources, so --extra-packages lists
            // just those packages.
            if (unpackRes(aar, res)) {
                resDirs.add(res.resolve("res").toString());
                packages.add(manifestPackage(aar));
            }
        }
        for (String aar : testAars) {
            unpackClasses(aar, target.resolve("test-classes"));
        }

        Path gen = target.resolve("generated-sources").resolve("r");
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // With -m aapt writes R sources under the -J folder, and -F names the packaged resource
        // archive. --auto-add-overlay lets later -S folders add resources the earlier ones lack,
        // and the project's own res is passed first, ahead of every AAR folder.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", apk.toString(), "-S", base.resolve("src/main/res").toString()));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // Packages are joined with colons in first-seen order, e.g. a.b and c.d give
            // "a.b:c.d".
            cmd.add(String.join(":", packages));
        }
        run(cmd);

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Records the absolute archive path as android_resource_apk, replacing any earlier file.
        Files.writeString(config, "android_resource_apk=" + apk + "\n");

        Path natives = base.resolve("stubs/native");
        if (Files.isDirectory(natives)) {
            Path out = target.resolve("native");
            Files.createDirectories(out);
            // The running JVM's java.home supplies the JNI headers under include and
            // include/linux.
            String jdk = System.getProperty("java.home");
            List<String> gcc = new ArrayList<>(List.of("gcc", "-shared", "-fPIC", "-O2",
                    "-I" + jdk + "/include", "-I" + jdk + "/include/linux",
                    "-o", out.resolve("libNativeImageProcessor.so").toString()));
            try (var files = Files.list(natives)) {
                // Takes .c files directly in the folder, not its subfolders, and compiles them all
                // into the one library.
                files.filter(p -> p.toString().endsWith(".c")).forEach(p -> gcc.add(p.toString()));
            }
            run(gcc);
        }
    }

    /**
     * Splits on the platform path separator (':' on Linux) and trims each entry. A missing file
     * gives an empty set, and a repeated path is kept once, in first-seen order.
     */
    static Set<String> readList(Path file) throws IOException {
        Set<String> out = new LinkedHashSet<>();
        if (Files.exists(file)) {
            for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
                if (!s.isBlank()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    /** Copies the classes of classes.jar and libs/*.jar into dest. */
    static void unpackClasses(String aar, Path dest) throws IOException {
        try (ZipFile zip = new ZipFile(aar)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                String n = e.getName();
                // Matches classes.jar at the archive root and any jar whose path starts with
                // libs/.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        ZipEntry c;
                        while ((c = jar.getNextEntry()) != null) {
                            String cn = c.getName();
                            // Skips META-INF content and module descriptors so that jar metadata
                            // is not copied into the class folder.
                            if (c.isDirectory() || cn.startsWith("META-INF/") || cn.endsWith("module-info.class")) {
                                continue;
                            }
                            Path out = dest.resolve(cn);
                            Files.createDirectories(out.getParent());
                            // Copies only the current jar entry. A class present in several jars
                            // ends up with the copy from the last jar processed.
                            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    /** Copies the AAR's res/ folder under dest; false when it has none. */
    static boolean unpackRes(String aar, Path dest) throws IOException {
        boolean any = false;
        try (ZipFile zip = new ZipFile(aar)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                if (e.getName().startsWith("res/") && !e.isDirectory()) {
                    // Entry names keep their res/ prefix, so files land in dest/res/..., the path
                    // main passes to aapt.
                    Path out = dest.resolve(e.getName());
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                    any = true;
                }
            }
        }
        return any;
    }

    static String manifestPackage(String aar) throws IOException {
        try (ZipFile zip = new ZipFile(aar)) {
            // Decodes with the platform default charset and searches the manifest as plain text,
            // so the first package attribute anywhere in it is used.
            String xml = new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes());
            Matcher m = PACKAGE.matcher(xml);
            if (!m.find()) {
                throw new IOException("no package in the manifest of " + aar);
            }
            return m.group(1);
        }
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // inheritIO sends the tool's output and errors to this process's console, and waitFor
        // blocks until the tool exits.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IOException("failed: " + String.join(" ", cmd));
        }
    }
}

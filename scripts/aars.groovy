// Runs inside Maven (gmavenplus-plugin, phase initialize), after Maven resolved the
// (locked) dependencies. For every dependency of type aar:
//   1. unpack classes.jar, libs/*.jar, res/, AndroidManifest.xml, R.txt into target/aars/<g>/<a>-<v>/
//   2. point the Maven artifact at classes.jar (merged with libs/*.jar if any) and give it an
//      artifact handler that says "add to class path": every later plugin (kotlin, javac,
//      surefire) then sees the AAR's classes on the compile and test class path.
//   3. write target/aars/aars.tsv (scope, package, dir, has res/, has R.txt) for aapt.sh/rclasses.groovy.
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def out = new File(project.build.directory, 'aars')
out.mkdirs()
def handler = new DefaultArtifactHandler('aar')
handler.extension = 'aar'
handler.language = 'java'
handler.addedToClasspath = true

def wanted = { String n ->
    n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' ||
        n.startsWith('res/') || (n.startsWith('libs/') && n.endsWith('.jar'))
}
// AAR res/ is source for aapt2; Debian's aapt (aapt1, with Android 10's framework-res.apk)
// needs a few rewrites. Android attributes newer than API 29 are dropped here (their
// styleable slots are restored with the real ids by scripts/rclasses.groovy).
def fwAttrs = null
def knownAndroidAttrs = {
    if (fwAttrs == null) {
        def fw = '/usr/share/android-framework-res/framework-res.apk'
        def text = ['aapt', 'dump', 'resources', fw].execute().text
        fwAttrs = (text =~ /spec resource 0x0101[0-9a-f]{4} android:attr\/([A-Za-z0-9_]+)/).collect { it[1] } as Set
        if (fwAttrs.isEmpty()) throw new IllegalStateException("cannot list attrs of ${fw}: apt-get install aapt android-framework-res")
    }
    fwAttrs
}
def sanitizeRes = { File res ->
    if (!res.directory) return
    // resources for API 30+ only: they reference framework resources aapt1 does not know
    res.listFiles().findAll { d -> def m = d.name =~ /-v(\d+)(-|$)/; m.find() && (m.group(1) as int) >= 30 }*.deleteDir()
    def known = knownAndroidAttrs()
    def xmls = []
    res.eachFileRecurse { if (it.file && it.name.endsWith('.xml')) xmls << it }
    def macros = [:]
    xmls.findAll { it.parentFile.name.startsWith('values') }.each { f ->
        (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
    }
    xmls.each { f ->
        def t = f.text
        def o = t
        boolean values = f.parentFile.name.startsWith('values')
        t = t.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')          // aapt2-only <macro>
        t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.get(n, all) }
        t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>') // aapt2 shorthand
        // android attributes unknown to API 29 (e.g. android:lStar)
        t = t.replaceAll(/\s+android:([A-Za-z0-9_]+)="[^"]*"/) { all, n -> known.contains(n) ? all : '' }
        t = t.replaceAll(/(?s)<item name="android:([A-Za-z0-9_]+)"[^>]*>.*?<\/item>/) { all, n -> known.contains(n) ? all : '' }
        t = t.replaceAll(/<attr name="android:([A-Za-z0-9_]+)"\s*\/>/) { all, n -> known.contains(n) ? all : '' }
        if (values) {
            // aapt1 refuses to give an android attr a format again
            t = t.replaceAll(/<attr\b([^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+"[^>]*)>/, '<attr$1$2>')
            t = t.replaceAll(/<attr\b([^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"([^>]*)>/, '<attr$1$2>')
            // a percentage in <dimen> (aapt2 accepts it) -> typed item
            t = t.replaceAll(/<font name="([^"]+)">([^<]*)<\/font>/, '<item name="$1" type="font">$2</item>') // aapt2 shorthand
            t = t.replaceAll(/<dimen name="([^"]+)">\s*(-?[0-9.]+)\s*<\/dimen>/, '<item name="$1" type="dimen" format="float">$2</item>')
            t = t.replaceAll(/<dimen name="([^"]+)">\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            // aapt1 rejects an attr listed twice in one declare-styleable
            t = t.replaceAll(/(?s)<declare-styleable\b.*?<\/declare-styleable>/) { String block ->
                def seen = new HashSet<String>()
                block.replaceAll(/<attr name="([^"]+)"\s*\/>/) { all, n -> seen.add(n) ? all : '' }
            }
        } else {        // aapt1 wants @+id for ids first seen in another file
            t = t.replace('"@id/', '"@+id/')
        }
        if (t != o) f.text = t
    }
}
def rows = []
int unpacked = 0
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File aar = a.file
    if (aar.name.endsWith('.jar')) {   // already done (e.g. second execution in one build)
        return
    }
    def dir = new File(out, "${a.groupId}/${a.artifactId}-${a.version}")
    def stamp = new File(dir, '.stamp')
    if (!stamp.exists() || stamp.text != aar.path) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(aar).withCloseable { zf ->
            zf.entries().each { ZipEntry e ->
                if (!e.directory && wanted(e.name)) {
                    def f = new File(dir, e.name)
                    f.parentFile.mkdirs()
                    zf.getInputStream(e).withCloseable { ins -> f.withOutputStream { os -> os << ins } }
                }
            }
        }
        def libs = (new File(dir, 'libs').listFiles() ?: []).findAll { it.name.endsWith('.jar') }
        def classes = new File(dir, 'classes.jar')
        if (libs || !classes.exists()) {   // one jar for the class path
            def merged = new File(dir, 'classes-merged.jar')
            def seen = new HashSet<String>()
            merged.withOutputStream { fos ->
                new ZipOutputStream(fos).withCloseable { zos ->
                    ([classes] + libs).findAll { it.exists() }.each { jar ->
                        new ZipFile(jar).withCloseable { zf ->
                            zf.entries().each { ZipEntry e ->
                                if (!e.directory && seen.add(e.name)) {
                                    zos.putNextEntry(new ZipEntry(e.name))
                                    zos << zf.getInputStream(e)
                                    zos.closeEntry()
                                }
                            }
                        }
                    }
                    if (seen.isEmpty()) {
                        zos.putNextEntry(new ZipEntry('META-INF/EMPTY-AAR'))
                        zos.closeEntry()
                    }
                }
            }
        }
        sanitizeRes(new File(dir, 'res'))
        stamp.text = aar.path
        unpacked++
    }
    def merged = new File(dir, 'classes-merged.jar')
    a.file = merged.exists() ? merged : new File(dir, 'classes.jar')
    a.artifactHandler = handler

    def manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = manifest.exists() ? new groovy.xml.XmlSlurper().parse(manifest).@package.text() : ''
    def res = new File(dir, 'res')
    def rtxt = new File(dir, 'R.txt')
    rows << [a.scope, pkg, dir.path, res.directory, rtxt.exists() && rtxt.length() > 0].join('\t')
}
new File(out, 'aars.tsv').text = rows.join('\n') + '\n'
log.info("AARs: ${rows.size()} on the class path (${unpacked} unpacked now), list in ${out}/aars.tsv")

// the compile class path, one entry a line, for scripts/check.sh (compiles files outside Maven)
new File(project.build.directory, 'classpath.txt').text =
    project.artifacts.findAll { it.scope in ['compile', 'provided'] }.collect { it.file.path }.join('\n') + '\n'

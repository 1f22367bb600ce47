/*
 * Implements a zero-argument function whose behaviour depends on kind. For kind 0 it treats source
 * as another function and returns that function's result cast to m1_2. For any other kind it
 * treats source as a ClassLoaderVfs and lists the roots its class loader can reach. Each root is a
 * pair of a Vfs and a path in it: directories sit on the system Vfs, and jars are opened as zip
 * Vfs instances at their root. Jars come first in the returned list.
 */
package app.fields.edit

import androidx.lifecycle.m1_2
import pathutil.VfsPaths
import vfs.Vfs
import vfs.VfsPath
import vfsimpl.ClassLoaderVfs
import vfsimpl.ZipEntryFilter
import vfsimpl.ZipVfsOpener
import java.io.File
import java.net.URI
import java.util.Collections
import java.util.jar.JarFile

class ClasspathScanner(
    val source: Any,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (source as () -> Any?).invoke() as m1_2
            }
            else -> {
                val fileSystem = source as ClassLoaderVfs
                val classLoader = fileSystem.classLoader
                val scope = fileSystem.systemVfs
                // The empty resource name yields the classpath directories. Only file: URLs become
                // entries, and any other protocol is dropped.
                val res = classLoader.getResources("")
                var res_list = ArrayList<Pair<Vfs, VfsPath>>()
                for (url in Collections.list(res)) {
                    val dir =
                        if (url.protocol == "file") {
                            Pair(scope, VfsPaths.toVfsPath(File(url.toURI()).toString()))
                        } else {
                            null
                        }
                    if (dir != null) res_list.add(dir)
                }
                // Jars are found through their manifest entry, so a jar without one is not listed.
                val jars = classLoader.getResources(JarFile.MANIFEST_NAME)
                val jar_list = ArrayList<Pair<Vfs, VfsPath>>()
                for (url in Collections.list(jars)) {
                    // Reference to a jar file, e.g.,
                    // `jar:file:/home/.../android.jar!/META-INF/MANIFEST.MF`.
                    val jar_ref = url.toString()
                    val jar =
                        if (jar_ref.startsWith("jar:file:")) {
                            var bang = jar_ref.indexOf("!")
                            if (bang != -1) {
                                // The file URI of the jar, e.g.,
                                // `file:/home/.../android.jar`.
                                val path = jar_ref.substring(4, bang)
                                Pair(
                                    ZipVfsOpener.open(VfsPaths.toVfsPath(File(URI.create(path)).toString()), scope, ZipEntryFilter.INSTANCE),
                                    ClassLoaderVfs.ROOT
                                )
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    if (jar != null) jar_list.add(jar)
                }
                jar_list + res_list
            }
        }
    }
}

/*
 * Gathers the files the filters accept from two folders, the one Q.b() names and the one Q.d()
 * names, and returns them in reverse LastModifiedComparator order. The first folder is skipped
 * when Q.b() returns null.
 */
@file:JvmName("CreatedFiles")

package app.files

import b.v.Q

import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections

fun collectCreatedFiles(): List<File> {
    var oldFiles = emptyArray<File>()
    if (Q.b() != null) {
        val oldFolderPath = Q.b()!! + File.separatorChar
        // A missing or unreadable folder makes listFiles return null, which becomes an empty array
        // here.
        oldFiles = File(oldFolderPath).listFiles(CreatedFileFilters.inOldFolder) ?: emptyArray()
    }

    val folderPath = Q.d() + File.separatorChar
    val files = File(folderPath).listFiles(CreatedFileFilters.inFolder) ?: emptyArray()
    val allFiles: ArrayList<File> = ArrayList()
    Collections.addAll(allFiles, *oldFiles)
    Collections.addAll(allFiles, *files)
    val sorted = allFiles.toTypedArray() as Array<File>
    if (sorted.isNotEmpty()) {
        sorted.sortWith(Collections.reverseOrder(LastModifiedComparator.INSTANCE))
    }

    return when {
        sorted.isEmpty() -> emptyList()
        // An empty result gives emptyList, one file gives an immutable single-item list, and more
        // files give a mutable ArrayList copy.
        sorted.size == 1 -> listOf(sorted.get(0))
        else -> ArrayList<File>(Arrays.asList<File>(*sorted))
    }

}

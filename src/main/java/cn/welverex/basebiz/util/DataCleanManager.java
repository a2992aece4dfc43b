/*
 * Measures and deletes cache directories by walking the file tree recursively. The size sums the
 * length of every regular file and is shown with two decimals in B, KB, MB or GB. Deletion empties
 * children depth-first before it optionally removes the root.
 */
package cn.welverex.basebiz.util;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小计算与清理
 */
public class DataCleanManager {

    /**
     * 目录（或文件）的总大小，格式化为 B、KB、MB、GB，如 "1.50MB"
     */
    public static String getCacheSize(File file) {
        return getFormatSize(getFolderSize(file));
    }

    /**
     * 删除目录下的所有文件和子目录
     *
     * @param filePath       目录路径
     * @param deleteThisPath 是否连同该目录本身一起删除
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || filePath.isEmpty()) {
            return;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error or a denied permission, and that directory is
            // then skipped.
            if (files != null) {
                for (File child : files) {
                    // Children are deleted with deleteThisPath set to true, so each subdirectory
                    // is emptied before File.delete, which only removes empty directories.
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath && file.exists()) {
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Under 1024 bytes whole bytes are printed, so 800 gives 800B. Otherwise each step divides
        // by 1024: 1 572 864 bytes is 1536 KB, which is shown as 1.50MB.
        if (kiloByte < 1) {
            return (long) size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        return format(gigaByte) + "GB";
    }

    private static String format(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}

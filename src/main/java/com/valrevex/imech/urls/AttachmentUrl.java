/*
 * Returns the relative download path for a file id, appending the id as given, so a null id yields
 * "fileID=null".
 */
package com.valrevex.imech.urls;

public class AttachmentUrl {

    public static String buildDownloadUrl(String fileID) {
        return "AttachmentModel/download?fileID=" + fileID;
    }
}

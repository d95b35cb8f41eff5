/*
 * Caches CacheItem objects on disk, one file per item, grouped in a directory keyed by the
 * hashCode of a request message id. save writes an item with Java serialization and load reads it
 * back. load deletes the file and returns null when the item has expired, or when it is marked
 * relative and the device is connected. Both methods report problems as a false or null result
 * rather than throwing.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.CacheItem;

/**
 * Stores CacheItem objects with Java serialization under cacheDir/hpec/ch_<hash of request
 * id>/<name>.belmeto.
 */
public class ObjectCache {


    private static final String TAG = "CacheUtil_Hpec_" + ObjectCache.class.getCanonicalName();

    public static CacheItem load(String requestMessageId, String itemId, Context context, boolean relative, boolean connected) {

        try {
            // String.hashCode can be negative, and two different ids can share the same hash; both
            // such ids then use the same directory.
            File fileDirectory = new File(context.getCacheDir().getAbsolutePath() + "/hpec/ch_" + requestMessageId.hashCode());
            // Called on reads too, so loading for a new request id creates an empty directory.
            ensureDirectory(fileDirectory);
            // save names the file by the item id, so an item is found only when its id equals
            // this one.
            File file = new File(fileDirectory, itemId + ".belmeto");

            if (file.exists()) {


                CacheItem cacheObject;
                try (FileInputStream fis = new FileInputStream(file); ObjectInputStream ois = new ObjectInputStream(fis)) {
                    cacheObject = (CacheItem) ois.readObject();
                }


                boolean isExpired = false;
                boolean deleteItem = false;


                //  An item past its expiry time is always deleted
                if (System.currentTimeMillis() > cacheObject.getExpiresAt()) {

                    isExpired = true;
                    deleteItem = true;
                }

                // Example: a relative item that has not expired is returned when connected is
                // false and deleted when connected is true.
                if (relative) {

                    if (connected) {

                        //  Cache is Relative and phone is connected to the internet We Delete the Cache Item
                        deleteItem = true;
                    }

                }


                if (deleteItem) {

                    // If the delete fails, the loaded item is returned anyway, even when it has
                    // expired.
                    if (file.delete()) {

                        Log.i(TAG, "CacheManager__: ##### Cache Deleted --> " + file.getName() + " ### Expired : " + isExpired + " Connected = " + connected + "  IsRelatice : " + relative);

                        return null;
                    }
                }

                return cacheObject;

            }



        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * A mkdirs failure is only logged; a later FileOutputStream on that path then fails, and save
     * returns false.
     */
    public static void ensureDirectory(File path) {

        if (!path.isDirectory()) {
            if (!path.mkdirs()) {
                Log.e("cant Create Directory", path.getAbsolutePath());
            }
        }
    }


    public static boolean save(String requestMessageId, CacheItem data, Context context) {


        try {

            File fileDirectory = new File(context.getCacheDir().getAbsolutePath() + "/hpec/ch_" + requestMessageId.hashCode());
            ensureDirectory(fileDirectory);
            // An existing file with the same id is overwritten, so the latest save for an id wins.
            File file = new File(fileDirectory, data.getId() + ".belmeto");


            try (FileOutputStream fos = new FileOutputStream(file); ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(data);
            }

            Log.i(TAG, "CacheManager__: ########## Cache Added --> " + file.getName() + " #############");

            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;

    }
}

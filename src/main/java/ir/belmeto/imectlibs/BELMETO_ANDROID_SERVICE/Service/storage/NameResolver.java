/*
 * Maps original names and uuids to short random aliases kept in NameStore, caching each whole
 * table in a static map loaded on first lookup. A cache miss inserts a new alias and reloads the
 * whole table; if the insert fails, the original string is returned unchanged.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage;

import android.content.Context;

import java.util.HashMap;

public class NameResolver
{
    private static HashMap<String, String> nameMap;
    private static HashMap<String, String> uuidMap;

    /**
     * A -1 from the insert, which NameStore returns when every alias is taken or SQLite rejects
     * the row, falls back to the original uuid without refreshing the cache.
     */
    private static String resolveUuid(Context context, String oName)
    {
        NameStore store = new NameStore(context).open();
        long insert = store.insertUuid(oName);
        if (insert == -1) {
            store.close();
            return oName;
        }
        uuidMap = store.readUuids();
        store.close();
        if (uuidMap.containsKey(oName))
            return uuidMap.get(oName);
        return oName;
    }

    private static String resolveName(Context context, String oName)
    {
        NameStore store = new NameStore(context).open();
        long insert = store.insertName(oName);
        if (insert == -1) {
            store.close();
            return oName;
        }
        nameMap = store.readNames();
        store.close();
        if (nameMap.containsKey(oName))
            return nameMap.get(oName);
        return oName;
    }

    /**
     * Only a miss touches the database; a hit is answered from the static map.
     */
    public static String getName(Context context, String oName)
    {
        if (nameMap == null)
        {
            nameMap = new HashMap<>();
            NameStore store = new NameStore(context).open();
            nameMap = store.readNames();
            store.close();
        }
        if (nameMap.containsKey(oName))
        {
            return nameMap.get(oName);
        }
        else
            return resolveName(context, oName);
    }

    public static String getUuid(Context context, String oUuid)
    {
        if (uuidMap == null)
        {
            uuidMap = new HashMap<>();
            NameStore store = new NameStore(context).open();
            uuidMap = store.readUuids();
            store.close();
        }
        if (uuidMap.containsKey(oUuid))
        {
            return uuidMap.get(oUuid);
        }
        else
            return resolveUuid(context, oUuid);
    }
}

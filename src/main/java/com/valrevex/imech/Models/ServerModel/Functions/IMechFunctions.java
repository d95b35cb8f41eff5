/*
 * Defines request names as BaseModel.RequestType constants, each pairing a unique id from 1 to 16
 * with the text that toString returns, which here equals the constant's own name. A static map
 * from id to constant is filled once when the enum class loads, so valueOf(int) can turn a stored
 * id back into its constant.
 */
package com.valrevex.imech.Models.ServerModel.Functions;

import android.annotation.SuppressLint;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

import java.util.HashMap;
import java.util.Map;

public enum IMechFunctions implements BaseModel.RequestType {
    getTGroups(1, "getTGroups"),
    getEGroups(2, "getEGroups"),
    getEInstructions(3, "getEInstructions"),
    getTProducts(4, "getTProducts"),
    getTNumbers(5, "getTNumbers"),
    getTNumberDetails(6, "getTNumberDetails"),
    getPremiumPlans(7, "getPremiumPlans"),
    getPollItems(8, "getPollItems"),
    answerPoll(9, "answerPoll"),
    getInvoice(10, "getInvoice"),
    getCalculators(11, "getCalculators"),
    searchableGroups(12, "searchableGroups"),
    searchByTParam(13, "searchByTParam"),
    getCMaterials(14, "getCMaterials"),
    getCShapes(15, "getCShapes"),
    calPWeight(16, "calPWeight");
    /**
     * The lint suppression silences the advice to use SparseArray for Integer keys, so a plain
     * HashMap is kept.
     */
    @SuppressLint("UseSparseArrays")
    private static Map<Integer, IMechFunctions> map = new HashMap<>();
    private int id;
    private String text;

    static {
        for (IMechFunctions state : IMechFunctions.values()) {
            map.put(state.id, state);
        }
    }

    IMechFunctions(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return this.text;
    }

    /**
     * Overloads the compiler-generated valueOf(String). An id outside 1 to 16 is not in the map,
     * so the result is null rather than an exception: valueOf(16) gives calPWeight, while
     * valueOf(0) gives null.
     */
    public static IMechFunctions valueOf(int id) {
        return map.get(id);
    }
}

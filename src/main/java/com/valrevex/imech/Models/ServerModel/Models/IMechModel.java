/*
 * Gathers, in one object, lists and single instances of the other model types: two TGroup lists,
 * plus lists of instructions, products, numbers, plans, calculators, shapes and materials, and one
 * each of TProduct, CShapes, Poll, Invoice and TNumbers. Jackson fills whichever properties appear
 * in the JSON, and the rest stay null, which the NON_NULL rule then omits again when serialising.
 * The Parcel round trip writes nine lists and five single objects in a fixed interleaved order,
 * and the Parcel constructor must read them back in that same order.
 */
package com.valrevex.imech.Models.ServerModel.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class IMechModel extends BaseModel implements Parcelable {
    /**
     * TGroups and EGroups share the element type TGroup, so one class and one CREATOR serve both
     * lists.
     */
    private ArrayList<TGroup> TGroups;
    private ArrayList<TGroup> EGroups;
    private ArrayList<EInstructions> EInstructions;
    private ArrayList<TProduct> TProducts;
    private ArrayList<TNumbers> TNumbers;
    private ArrayList<Plan> Plans;
    private ArrayList<Calculator> Calculators;
    /**
     * The single TProduct sits beside the TProducts list, just as CShape sits beside CShapes and
     * TNumber beside TNumbers. Each is a separate field that is set and parcelled on its own.
     */
    private TProduct TProduct;
    private ArrayList<CShapes> CShapes;
    private ArrayList<CMaterial> CMaterials;
    private CShapes CShape;
    private Poll Poll;
    private Invoice Invoice;
    private TNumbers TNumber;

    /**
     * Jackson creates the model through this no-argument constructor before it assigns whichever
     * lists and objects the JSON contains.
     */
    public IMechModel() {
    }

    public ArrayList<CMaterial> getCMaterials() {
        return CMaterials;
    }

    public CShapes getCShape() {
        return CShape;
    }

    public ArrayList<CShapes> getCShapes() {
        return CShapes;
    }

    public ArrayList<Calculator> getCalculators() {
        return Calculators;
    }

    public ArrayList<TGroup> getEGroups() {
        return EGroups;
    }

    public ArrayList<EInstructions> getEInstructions() {
        return EInstructions;
    }

    public Invoice getInvoice() {
        return Invoice;
    }

    public ArrayList<Plan> getPlans() {
        return Plans;
    }

    public Poll getPoll() {
        return Poll;
    }

    public ArrayList<TGroup> getTGroups() {
        return TGroups;
    }

    public TNumbers getTNumber() {
        return TNumber;
    }

    public ArrayList<TNumbers> getTNumbers() {
        return TNumbers;
    }

    public TProduct getTProduct() {
        return TProduct;
    }

    public ArrayList<TProduct> getTProducts() {
        return TProducts;
    }

    public void setCMaterials(ArrayList<CMaterial> CMaterials) {
        this.CMaterials = CMaterials;
    }

    public void setCShape(CShapes CShape) {
        this.CShape = CShape;
    }

    public void setCShapes(ArrayList<CShapes> CShapes) {
        this.CShapes = CShapes;
    }

    public void setCalculators(ArrayList<Calculator> calculators) {
        Calculators = calculators;
    }

    public void setEGroups(ArrayList<TGroup> EGroups) {
        this.EGroups = EGroups;
    }

    public void setEInstructions(ArrayList<EInstructions> EInstructions) {
        this.EInstructions = EInstructions;
    }

    public void setInvoice(Invoice invoice) {
        Invoice = invoice;
    }

    public void setPlans(ArrayList<Plan> plans) {
        Plans = plans;
    }

    public void setPoll(Poll poll) {
        Poll = poll;
    }

    public void setTGroups(ArrayList<TGroup> TGroups) {
        this.TGroups = TGroups;
    }

    public void setTNumber(TNumbers TNumber) {
        this.TNumber = TNumber;
    }

    public void setTNumbers(ArrayList<TNumbers> TNumbers) {
        this.TNumbers = TNumbers;
    }

    public void setTProduct(TProduct TProduct) {
        this.TProduct = TProduct;
    }

    public void setTProducts(ArrayList<TProduct> TProducts) {
        this.TProducts = TProducts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.TGroups);
        dest.writeTypedList(this.EGroups);
        dest.writeTypedList(this.EInstructions);
        dest.writeTypedList(this.TProducts);
        dest.writeTypedList(this.TNumbers);
        dest.writeTypedList(this.Plans);
        dest.writeTypedList(this.Calculators);
        // writeParcelable records the object's class name ahead of its fields, which is why the
        // reader needs a class loader. writeTypedList stores only the elements and relies on the
        // CREATOR supplied at read time.
        dest.writeParcelable(this.TProduct, flags);
        dest.writeTypedList(this.CShapes);
        dest.writeTypedList(this.CMaterials);
        dest.writeParcelable(this.CShape, flags);
        dest.writeParcelable(this.Poll, flags);
        dest.writeParcelable(this.Invoice, flags);
        dest.writeParcelable(this.TNumber, flags);
    }

    // Fields share names with their types, so those types are qualified here
    protected IMechModel(Parcel in) {
        // Each createTypedArrayList call must use the CREATOR for the element type written in that
        // slot; EGroups reuses TGroup.CREATOR because it holds TGroup objects.
        this.TGroups = in.createTypedArrayList(TGroup.CREATOR);
        this.EGroups = in.createTypedArrayList(TGroup.CREATOR);
        this.EInstructions = in.createTypedArrayList(com.valrevex.imech.Models.ServerModel.Models.EInstructions.CREATOR);
        this.TProducts = in.createTypedArrayList(com.valrevex.imech.Models.ServerModel.Models.TProduct.CREATOR);
        this.TNumbers = in.createTypedArrayList(com.valrevex.imech.Models.ServerModel.Models.TNumbers.CREATOR);
        this.Plans = in.createTypedArrayList(Plan.CREATOR);
        this.Calculators = in.createTypedArrayList(Calculator.CREATOR);
        // Taking the loader from the target class lets readParcelable load the class name recorded
        // in the parcel; a loader that cannot see that class would make the read fail.
        this.TProduct = in.readParcelable(com.valrevex.imech.Models.ServerModel.Models.TProduct.class.getClassLoader());
        this.CShapes = in.createTypedArrayList(com.valrevex.imech.Models.ServerModel.Models.CShapes.CREATOR);
        this.CMaterials = in.createTypedArrayList(CMaterial.CREATOR);
        this.CShape = in.readParcelable(com.valrevex.imech.Models.ServerModel.Models.CShapes.class.getClassLoader());
        this.Poll = in.readParcelable(com.valrevex.imech.Models.ServerModel.Models.Poll.class.getClassLoader());
        this.Invoice = in.readParcelable(com.valrevex.imech.Models.ServerModel.Models.Invoice.class.getClassLoader());
        this.TNumber = in.readParcelable(com.valrevex.imech.Models.ServerModel.Models.TNumbers.class.getClassLoader());
    }

    /**
     * CREATOR lets Android's Parcel machinery rebuild an IMechModel, including all its nested
     * lists and objects, for example from an Intent extra.
     */
    public static final Creator<IMechModel> CREATOR = new Creator<IMechModel>() {
        @Override
        public IMechModel createFromParcel(Parcel source) {
            return new IMechModel(source);
        }

        @Override
        public IMechModel[] newArray(int size) {
            return new IMechModel[size];
        }
    };
}

/*
 * Holds a person's profile as flat String, int and boolean fields. Jackson binds it to JSON, and
 * it is parceled either on its own or nested inside PersonModel. Jackson skips unknown keys and,
 * when writing, omits any null String while always writing the int and boolean fields.
 * writeToParcel lists all twenty-six fields in one order, and the Parcel constructor reads them
 * back in that same order. CREATOR, and the getCREATOR accessor that returns it, are the entry
 * points for rebuilding an instance.
 */
package com.valrevex.imech.Models.ServerModel.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Profile extends BaseModel implements Parcelable {
    private int ID;
    private String Name;
    private String Family;
    private String NationalCode;
    /**
     * BirthDate is kept as an unparsed String, so its format is whatever the JSON carries.
     */
    private String BirthDate;
    private String Alias;
    private String Mobile;
    private String SpecialDisease;
    private int Gender;
    private String Sign;
    private String Avatar;
    private String IntroCode;
    private String IntroducerCode;
    /**
     * IntroducedPeople is a single String, not a list, both in JSON and in the parcel.
     */
    private String IntroducedPeople;
    private String Field1;
    private int Credit;
    /**
     * Enable is an int here, unlike PollItem's boolean Enable. The annotation pins its JSON key to
     * "Enable", and it is parceled with writeInt, not as a byte.
     */
    @JsonProperty("Enable")
    private int Enable;
    private int Point;
    private boolean Me;
    private String Cover;
    private String Address;
    private String Tel;
    private int JStatus;
    private String SystemCode;
    private String Type;
    /**
     * Pins the JSON key for this flag to "SuperAdmin". It is also the last value in the parcel
     * layout, written as a byte.
     */
    @JsonProperty("SuperAdmin")
    private boolean SuperAdmin;

    /**
     * Static accessor that returns the same CREATOR instance Android uses, for callers that need
     * it through a method.
     */
    public static Parcelable.Creator<Profile> getCREATOR() {
        return CREATOR;
    }

    public boolean isSuperAdmin() {
        return SuperAdmin;
    }

    public void setSuperAdmin(boolean superAdmin) {
        SuperAdmin = superAdmin;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public int getJStatus() {
        return JStatus;
    }

    public void setJStatus(int JStatus) {
        this.JStatus = JStatus;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getFamily() {
        return Family;
    }

    public void setFamily(String family) {
        Family = family;
    }

    public String getNationalCode() {
        return NationalCode;
    }

    public void setNationalCode(String nationalCode) {
        NationalCode = nationalCode;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public String getAlias() {
        return Alias;
    }

    public void setAlias(String alias) {
        Alias = alias;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getSpecialDisease() {
        return SpecialDisease;
    }

    public void setSpecialDisease(String specialDisease) {
        SpecialDisease = specialDisease;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getIntroCode() {
        return IntroCode;
    }

    public void setIntroCode(String introCode) {
        IntroCode = introCode;
    }

    public String getIntroducerCode() {
        return IntroducerCode;
    }

    public void setIntroducerCode(String introducerCode) {
        IntroducerCode = introducerCode;
    }

    public String getIntroducedPeople() {
        return IntroducedPeople;
    }

    public void setIntroducedPeople(String introducedPeople) {
        IntroducedPeople = introducedPeople;
    }

    public String getField1() {
        return Field1;
    }

    public void setField1(String field1) {
        Field1 = field1;
    }

    public int getCredit() {
        return Credit;
    }

    public void setCredit(int credit) {
        Credit = credit;
    }

    public int getEnable() {
        return Enable;
    }

    public void setEnable(int enable) {
        Enable = enable;
    }

    public int getPoint() {
        return Point;
    }

    public void setPoint(int point) {
        Point = point;
    }

    public boolean isMe() {
        return Me;
    }

    public void setMe(boolean me) {
        Me = me;
    }

    public String getCover() {
        return Cover;
    }

    public void setCover(String cover) {
        Cover = cover;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getSystemCode() {
        return SystemCode;
    }

    public void setSystemCode(String systemCode) {
        SystemCode = systemCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the parcel layout for all twenty-six fields and must match the Parcel
        // constructor item for item. Strings and ints alternate irregularly (ID as an int, then
        // seven Strings, then Gender as an int, and so on), so a single swapped line shifts every
        // later read onto a value of the wrong type.
        dest.writeInt(this.ID);
        dest.writeString(this.Name);
        dest.writeString(this.Family);
        dest.writeString(this.NationalCode);
        dest.writeString(this.BirthDate);
        dest.writeString(this.Alias);
        dest.writeString(this.Mobile);
        dest.writeString(this.SpecialDisease);
        dest.writeInt(this.Gender);
        dest.writeString(this.Sign);
        dest.writeString(this.Avatar);
        dest.writeString(this.IntroCode);
        dest.writeString(this.IntroducerCode);
        dest.writeString(this.IntroducedPeople);
        dest.writeString(this.Field1);
        // Credit, Enable and Point go as three consecutive ints, followed by Me as a byte.
        dest.writeInt(this.Credit);
        dest.writeInt(this.Enable);
        dest.writeInt(this.Point);
        // Me is written as 1 or 0 in one byte, and the reader turns any nonzero byte into true.
        dest.writeByte(this.Me ? (byte) 1 : (byte) 0);
        dest.writeString(this.Cover);
        dest.writeString(this.Address);
        dest.writeString(this.Tel);
        dest.writeInt(this.JStatus);
        dest.writeString(this.SystemCode);
        dest.writeString(this.Type);
        dest.writeByte(this.SuperAdmin ? (byte) 1 : (byte) 0);
    }

    public Profile() {
    }

    /**
     * Reads the fields strictly in writeToParcel's order. A null String written there comes back
     * as null here because writeString records a null marker.
     */
    protected Profile(Parcel in) {
        this.ID = in.readInt();
        this.Name = in.readString();
        this.Family = in.readString();
        this.NationalCode = in.readString();
        this.BirthDate = in.readString();
        this.Alias = in.readString();
        this.Mobile = in.readString();
        this.SpecialDisease = in.readString();
        this.Gender = in.readInt();
        this.Sign = in.readString();
        this.Avatar = in.readString();
        this.IntroCode = in.readString();
        this.IntroducerCode = in.readString();
        this.IntroducedPeople = in.readString();
        this.Field1 = in.readString();
        this.Credit = in.readInt();
        this.Enable = in.readInt();
        this.Point = in.readInt();
        this.Me = in.readByte() != 0;
        this.Cover = in.readString();
        this.Address = in.readString();
        this.Tel = in.readString();
        this.JStatus = in.readInt();
        this.SystemCode = in.readString();
        this.Type = in.readString();
        this.SuperAdmin = in.readByte() != 0;
    }

    /**
     * Android reads this static field to rebuild Profile objects, including the one PersonModel's
     * readParcelable finds through Profile's class loader. newArray serves the unparcelling of
     * Profile arrays.
     */
    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            return new Profile(source);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}

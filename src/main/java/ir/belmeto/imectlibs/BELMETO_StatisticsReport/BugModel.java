/*
 * Holds one crash or warning record (device, OS, app, memory, network, display and stack text) or,
 * as a wrapper, a list of such records in Bugs. CrashReporter fills it through the setters,
 * ReportStore copies its fields to and from a SQLite row, Jackson maps it to JSON, and the Parcel
 * methods move it between Android components. The two store helpers each open a ReportStore, run
 * one operation and close it.
 */
package ir.belmeto.imectlibs.BELMETO_StatisticsReport;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

import java.util.ArrayList;

/**
 * Unknown JSON properties are skipped on read; null Strings and a null Bugs list are left out on
 * write, but int fields are always written, so a missing memory value appears as 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class BugModel extends BaseModel implements Parcelable {
	private String AppKey;
	private String ExceptionName;

	private String Manufacturer;
	/**
	 * These explicit JSON names (Model, SDK, OS, App, Memory) shape the wire format only;
	 * ReportStore uses its own column names.
	 */
	@JsonProperty("Model")
	private String ModelName;
	@JsonProperty("SDK")
	private int OsSDKVersion;
	/**
	 * The Android default holds only for the no-argument constructor; the Parcel constructor and
	 * ReportStore's row reader overwrite it with whatever was stored, even null.
	 */
	@JsonProperty("OS")
	private String OsName = "Android";
	private String OsVersion;
	@JsonProperty("App")
	private String AppVersion;
	private int AppVC;
	private int LOC;
	private int AllocateMem;
	@JsonProperty("Memory")
	private int AvailableMem;
	private String Network;
	private String FileName;
	private String Category;
	private String Tags;
	private String Report;
	private String Cause;
	private String DisplayPixel;
	private String DisplayInch;
	private String Date;
	private String Method;

	/**
	 * Only the wrapper from getAllReportedBugs sets this; models built by CrashReporter leave it
	 * null.
	 */
	private ArrayList<BugModel> Bugs;

	/**
	 * A comma goes before every tag, the first included: a fresh model given NullPointerException
	 * then Foo holds ",NullPointerException,Foo", which splits on commas with a leading empty
	 * element.
	 */
	public void addTag(String tagKey) {
		if (Tags == null)
			Tags = "";
		Tags += "," + tagKey;
	}

	public int getAllocateMem() {
		return AllocateMem;
	}

	public String getAppKey() {
		return AppKey;
	}

	public int getAppVC() {
		return AppVC;
	}

	public String getAppVersion() {
		return AppVersion;
	}

	public int getAvailableMem() {
		return AvailableMem;
	}

	public ArrayList<BugModel> getBugs() {
		return Bugs;
	}

	public String getCategory() {
		return Category;
	}

	public String getCause() {
		return Cause;
	}

	public String getDate() {
		return Date;
	}

	public String getDisplayInch() {
		return DisplayInch;
	}

	public String getDisplayPixel() {
		return DisplayPixel;
	}

	public String getExceptionName() {
		return ExceptionName;
	}

	public String getFileName() {
		return FileName;
	}

	public int getLOC() {
		return LOC;
	}

	public String getManufacturer() {
		return Manufacturer;
	}

	public String getMethod() {
		return Method;
	}

	public String getModelName() {
		return ModelName;
	}

	public String getNetwork() {
		return Network;
	}

	public String getOsName() {
		return OsName;
	}

	public int getOsSDKVersion() {
		return OsSDKVersion;
	}

	public String getOsVersion() {
		return OsVersion;
	}

	public String getReport() {
		return Report;
	}

	public String getTags() {
		return Tags;
	}

	/**
	 * Deletes every stored report; it reads no field of this object, so any instance will do.
	 */
	public void resetDataBase(Context context) {

		ReportStore store = new ReportStore(context);
		store.open();
		store.clearAll();
		store.close();
	}

	public void setAllocateMem(int allocateMem) {
		AllocateMem = allocateMem;
	}

	public void setAppKey(String appKey) {
		AppKey = appKey;
	}

	public void setAppVC(int appVC) {
		AppVC = appVC;
	}

	public void setAppVersion(String appVersion) {
		AppVersion = appVersion;
	}

	public void setAvailableMem(int availableMem) {
		AvailableMem = availableMem;
	}

	/**
	 * Returns this, unlike the other setters, so the wrapper can be built and filled in one
	 * expression.
	 */
	public BugModel setBugs(ArrayList<BugModel> bugs) {
		Bugs = bugs;
		return this;
	}

	public void setCategory(String category) {
		Category = category;
	}

	public void setCause(String cause) {
		Cause = cause;
	}

	public void setDate(String date) {
		Date = date;
	}

	public void setDisplayInch(String displayInch) {
		DisplayInch = displayInch;
	}

	public void setDisplayPixel(String displayPixel) {
		DisplayPixel = displayPixel;
	}

	public void setExceptionName(String exceptionName) {
		ExceptionName = exceptionName;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}

	public void setLOC(int loc) {
		LOC = loc;
	}

	public void setManufacturer(String manufacturer) {
		Manufacturer = manufacturer;
	}

	public void setMethod(String method) {
		Method = method;
	}

	public void setModelName(String modelName) {
		ModelName = modelName;
	}

	public void setNetwork(String network) {
		Network = network;
	}

	public void setOsName(String osName) {
		OsName = osName;
	}

	public void setOsSDKVersion(int osSDKVersion) {
		OsSDKVersion = osSDKVersion;
	}

	public void setOsVersion(String osVersion) {
		OsVersion = osVersion;
	}

	public void setReport(String report) {
		Report = report;
	}

	public void setTags(String tags) {
		Tags = tags;
	}

	/**
	 * The list comes from ReportStore.getAllBugs, so it is in reverse query order and empty if the
	 * query fails; the wrapper's other fields keep their defaults.
	 */
	public static BugModel getAllReportedBugs(Context context) {
		ReportStore store = new ReportStore(context);
		ArrayList<BugModel> bugList = store.open().getAllBugs();
		store.close();
		return new BugModel().setBugs(bugList);
	}

	/**
	 * Reads must follow writeToParcel's order exactly; changing one side alone shifts every later
	 * value. Bugs is rebuilt recursively through CREATOR.
	 */
	protected BugModel(Parcel in) {
		Manufacturer = in.readString();
		DisplayPixel = in.readString();
		DisplayInch = in.readString();
		Method = in.readString();
		AllocateMem = in.readInt();
		Network = in.readString();
		LOC = in.readInt();
		AppVC = in.readInt();
		FileName = in.readString();
		Category = in.readString();
		AvailableMem = in.readInt();
		Tags = in.readString();
		Report = in.readString();
		Cause = in.readString();
		Date = in.readString();
		ExceptionName = in.readString();
		OsSDKVersion = in.readInt();
		ModelName = in.readString();
		AppVersion = in.readString();
		OsName = in.readString();
		OsVersion = in.readString();
		Bugs = in.createTypedArrayList(CREATOR);
		AppKey = in.readString();
	}

	public BugModel() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Manufacturer);
		dest.writeString(DisplayPixel);
		dest.writeString(DisplayInch);
		dest.writeString(Method);
		dest.writeInt(AllocateMem);
		dest.writeString(Network);
		dest.writeInt(LOC);
		dest.writeInt(AppVC);
		dest.writeString(FileName);
		dest.writeString(Category);
		dest.writeInt(AvailableMem);
		dest.writeString(Tags);
		dest.writeString(Report);
		dest.writeString(Cause);
		dest.writeString(Date);
		dest.writeString(ExceptionName);
		dest.writeInt(OsSDKVersion);
		dest.writeString(ModelName);
		dest.writeString(AppVersion);
		dest.writeString(OsName);
		dest.writeString(OsVersion);
		dest.writeTypedList(Bugs);
		dest.writeString(AppKey);
	}

	public static final Creator<BugModel> CREATOR = new Creator<BugModel>() {
		@Override
		public BugModel createFromParcel(Parcel in) {
			return new BugModel(in);
		}

		@Override
		public BugModel[] newArray(int size) {
			return new BugModel[size];
		}
	};

}

/*
 * Resolves bindings for this module's layouts for the Android data binding library. The static
 * layoutIds table turns each R.layout id into a local number from 1 to 43. getDataBinder switches
 * on that number, checks the root view's tag and builds the binding class assigned to that layout.
 * A layout id missing from the table reads back as 0, so null is returned without reading the
 * view, and collectDependencies names the base-adapters mapper as a further mapper. The View[]
 * overload and getLayoutId never resolve a layout, and convertBrIdToString knows only id 0.
 */
package com.valrevex.imech;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.databinding.CancelSheetBindingImpl;
import com.valrevex.imech.databinding.CheckNetLayoutBindingImpl;
import com.valrevex.imech.databinding.ComputingBindingImpl;
import com.valrevex.imech.databinding.CommentFormBindingImpl;
import com.valrevex.imech.databinding.DetailBindingImpl;
import com.valrevex.imech.databinding.DialogBindingImpl;
import com.valrevex.imech.databinding.DividerRowBinding;
import com.valrevex.imech.databinding.DrawerItemBindingImpl;
import com.valrevex.imech.databinding.IconTitleRowBindingImpl;
import com.valrevex.imech.databinding.FactorBindingImpl;
import com.valrevex.imech.databinding.ImageItemBindingImpl;
import com.valrevex.imech.databinding.InviteActivityBindingImpl;
import com.valrevex.imech.databinding.ItemBindingImpl;
import com.valrevex.imech.databinding.ItemTitleBindingImpl;
import com.valrevex.imech.databinding.LearningListAltBinding;
import com.valrevex.imech.databinding.LearningListBinding;
import com.valrevex.imech.databinding.ListFragmentBindingImpl;
import com.valrevex.imech.databinding.MaghtaBindingImpl;
import com.valrevex.imech.databinding.MapBindingImpl;
import com.valrevex.imech.databinding.MainActivityBindingImpl;
import com.valrevex.imech.databinding.MainBinding;
import com.valrevex.imech.databinding.MatPicItemBindingImpl;
import com.valrevex.imech.databinding.NoDataBinding;
import com.valrevex.imech.databinding.PdfViewBindingImpl;
import com.valrevex.imech.databinding.PlanListLayoutBindingImpl;
import com.valrevex.imech.databinding.PlansBinding;
import com.valrevex.imech.databinding.PremiumItemBinding;
import com.valrevex.imech.databinding.PriceLayoutBindingImpl;
import com.valrevex.imech.databinding.ProductDetailBinding;
import com.valrevex.imech.databinding.ProfileBindingImpl;
import com.valrevex.imech.databinding.ProfileLayoutBindingImpl;
import com.valrevex.imech.databinding.PhotoDetailBindingImpl;
import com.valrevex.imech.databinding.RecyclerViewBindingImpl;
import com.valrevex.imech.databinding.SearchBindingImpl;
import com.valrevex.imech.databinding.ShopItemBinding;
import com.valrevex.imech.databinding.ShopRatingBinding;
import com.valrevex.imech.databinding.SwipeListBindingImpl;
import com.valrevex.imech.databinding.SwipeListLayoutBindingImpl;
import com.valrevex.imech.databinding.TablesBinding;
import com.valrevex.imech.databinding.TextViewBindingImpl;
import com.valrevex.imech.databinding.TitleDescBindingImpl;
import com.valrevex.imech.databinding.ValueRowBindingImpl;
import com.valrevex.imech.databinding.VerificationCodeBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout not handled here. For example, an R.layout id from another library finds
   * no entry, reads 0 and yields null.
   */
  private static final int LAYOUT_ACTIVITYBEARINGSEARCH = 1;
  private static final int LAYOUT_ACTIVITYCOMMENT = 2;
  private static final int LAYOUT_ACTIVITYFACTOR = 3;
  private static final int LAYOUT_ACTIVITYINVITEFRIEND = 4;
  private static final int LAYOUT_ACTIVITYLEARNINGPDF = 5;
  private static final int LAYOUT_ACTIVITYLICOMPUTING = 6;
  private static final int LAYOUT_ACTIVITYMAIN = 7;
  private static final int LAYOUT_ACTIVITYMYPROFILE = 8;
  private static final int LAYOUT_ACTIVITYNEWCONTACTUS = 9;
  private static final int LAYOUT_ACTIVITYNEWLOGIN = 10;
  private static final int LAYOUT_ACTIVITYPWEIGHTCOMPUTING = 11;
  private static final int LAYOUT_ACTIVITYPRODUCT = 12;
  private static final int LAYOUT_ACTIVITYTABLELEARNINGCOMPUTING = 13;
  private static final int LAYOUT_ACTIVITYUSERZONE = 14;
  private static final int LAYOUT_ACTIVITYVIPSUBSCRIPTION = 15;
  private static final int LAYOUT_ACTIVITYWALLET = 16;
  /**
   * Bottom-sheet layouts take 17 to 21. A number only needs to be unique, positive and matched by
   * a put and a switch case.
   */
  private static final int LAYOUT_BOTTOMSHEETLI = 17;
  private static final int LAYOUT_BOTTOMSHEETPROFILE = 18;
  private static final int LAYOUT_BOTTOMSHEETUNITS = 19;
  private static final int LAYOUT_BOTTOMSHEETWITHRCL = 20;
  private static final int LAYOUT_BOTTOMSHEETWITHRCLII = 21;
  /**
   * Fragment layouts take 22 to 27 and list-item layouts 28 to 39. Across the whole list, the
   * numbers follow the layout names in alphabetical order.
   */
  private static final int LAYOUT_FRAGMENTCOMPUTING = 22;
  private static final int LAYOUT_FRAGMENTCOMPUTINGLIST = 23;
  private static final int LAYOUT_FRAGMENTLEARNING = 24;
  private static final int LAYOUT_FRAGMENTLEARNINGLIST = 25;
  private static final int LAYOUT_FRAGMENTTABLELIST = 26;
  private static final int LAYOUT_FRAGMENTTABLES = 27;
  private static final int LAYOUT_ITEMCALCRCL = 28;
  private static final int LAYOUT_ITEMLEARNINGLISTRCL = 29;
  private static final int LAYOUT_ITEMMAINPAGESRCL = 30;
  private static final int LAYOUT_ITEMMATERIALLISTRCL = 31;
  private static final int LAYOUT_ITEMNUMBERDETAIL = 32;
  private static final int LAYOUT_ITEMNUMBERLISTRCL = 33;
  private static final int LAYOUT_ITEMPARAMINBOTTOMSHEETRCL = 34;
  private static final int LAYOUT_ITEMPLANSRCLL = 35;
  private static final int LAYOUT_ITEMRATINGBAR = 36;
  private static final int LAYOUT_ITEMSEARCHEDRCL = 37;
  private static final int LAYOUT_ITEMTABLESLISTRCL = 38;
  private static final int LAYOUT_ITEMVIPLISTRCL = 39;
  private static final int LAYOUT_LAYOUTNOINTERNET = 40;
  private static final int LAYOUT_POPUPLICOMPUTING = 41;
  private static final int LAYOUT_POPUPLOGIN = 42;
  /**
   * 43 is the highest id. A new layout needs the next free number, a put in the static block and a
   * case in getDataBinder.
   */
  private static final int LAYOUT_POPUPWITHRCL = 43;

  /**
   * The capacity of 43 equals the number of puts below, so filling the table needs no resize.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(43);

  static {
    // Keys are R.layout resource ids and values are the local constants. SparseIntArray keeps its
    // keys sorted, so each later get is a binary search.
    layoutIds.put(R.layout.activity_bearing_search, LAYOUT_ACTIVITYBEARINGSEARCH);
    layoutIds.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    layoutIds.put(R.layout.activity_factor, LAYOUT_ACTIVITYFACTOR);
    layoutIds.put(R.layout.activity_invite_friend, LAYOUT_ACTIVITYINVITEFRIEND);
    layoutIds.put(R.layout.activity_learning_pdf, LAYOUT_ACTIVITYLEARNINGPDF);
    layoutIds.put(R.layout.activity_li_computing, LAYOUT_ACTIVITYLICOMPUTING);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_my_profile, LAYOUT_ACTIVITYMYPROFILE);
    layoutIds.put(R.layout.activity_new_contact_us, LAYOUT_ACTIVITYNEWCONTACTUS);
    layoutIds.put(R.layout.activity_new_login, LAYOUT_ACTIVITYNEWLOGIN);
    layoutIds.put(R.layout.activity_p_weight_computing, LAYOUT_ACTIVITYPWEIGHTCOMPUTING);
    layoutIds.put(R.layout.activity_product, LAYOUT_ACTIVITYPRODUCT);
    layoutIds.put(R.layout.activity_table_learning_computing, LAYOUT_ACTIVITYTABLELEARNINGCOMPUTING);
    layoutIds.put(R.layout.activity_user_zone, LAYOUT_ACTIVITYUSERZONE);
    layoutIds.put(R.layout.activity_vip_subscription, LAYOUT_ACTIVITYVIPSUBSCRIPTION);
    layoutIds.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    layoutIds.put(R.layout.bottom_sheet_li, LAYOUT_BOTTOMSHEETLI);
    layoutIds.put(R.layout.bottom_sheet_profile, LAYOUT_BOTTOMSHEETPROFILE);
    layoutIds.put(R.layout.bottom_sheet_units, LAYOUT_BOTTOMSHEETUNITS);
    layoutIds.put(R.layout.bottom_sheet_with_rcl, LAYOUT_BOTTOMSHEETWITHRCL);
    layoutIds.put(R.layout.bottom_sheet_with_rcl_ii, LAYOUT_BOTTOMSHEETWITHRCLII);
    layoutIds.put(R.layout.fragment_computing, LAYOUT_FRAGMENTCOMPUTING);
    layoutIds.put(R.layout.fragment_computing_list, LAYOUT_FRAGMENTCOMPUTINGLIST);
    layoutIds.put(R.layout.fragment_learning, LAYOUT_FRAGMENTLEARNING);
    layoutIds.put(R.layout.fragment_learning_list, LAYOUT_FRAGMENTLEARNINGLIST);
    layoutIds.put(R.layout.fragment_table_list, LAYOUT_FRAGMENTTABLELIST);
    layoutIds.put(R.layout.fragment_tables, LAYOUT_FRAGMENTTABLES);
    layoutIds.put(R.layout.item_calc_rcl, LAYOUT_ITEMCALCRCL);
    layoutIds.put(R.layout.item_learning_list_rcl, LAYOUT_ITEMLEARNINGLISTRCL);
    layoutIds.put(R.layout.item_main_pages_rcl, LAYOUT_ITEMMAINPAGESRCL);
    layoutIds.put(R.layout.item_material_list_rcl, LAYOUT_ITEMMATERIALLISTRCL);
    layoutIds.put(R.layout.item_number_detail, LAYOUT_ITEMNUMBERDETAIL);
    layoutIds.put(R.layout.item_number_list_rcl, LAYOUT_ITEMNUMBERLISTRCL);
    layoutIds.put(R.layout.item_param_in_bottom_sheet_rcl, LAYOUT_ITEMPARAMINBOTTOMSHEETRCL);
    layoutIds.put(R.layout.item_plans_rcll, LAYOUT_ITEMPLANSRCLL);
    layoutIds.put(R.layout.item_rating_bar, LAYOUT_ITEMRATINGBAR);
    layoutIds.put(R.layout.item_searched_rcl, LAYOUT_ITEMSEARCHEDRCL);
    layoutIds.put(R.layout.item_tables_list_rcl, LAYOUT_ITEMTABLESLISTRCL);
    layoutIds.put(R.layout.item_vip_list_rcl, LAYOUT_ITEMVIPLISTRCL);
    layoutIds.put(R.layout.layout_no_internet, LAYOUT_LAYOUTNOINTERNET);
    layoutIds.put(R.layout.pop_up_li_computing, LAYOUT_POPUPLICOMPUTING);
    layoutIds.put(R.layout.pop_up_login, LAYOUT_POPUPLOGIN);
    // Each of the 43 layouts is entered once. A duplicate key would overwrite the earlier value.
    layoutIds.put(R.layout.pop_up_with_rcl, LAYOUT_POPUPWITHRCL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listed so that layouts and BR ids from the base-adapters library are resolved by that mapper
    // rather than here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_comment gives 2, while an id with no entry gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A result of 0 skips all checks, so the view's tag is never read and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout in the table needs a tagged root view. A null tag throws before any case
      // runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 43 has a case, and each case either returns or throws. No case falls
      // through to the final return.
      switch(localizedLayoutId) {
        // Id 1: activity_bearing_search is bound by PhotoDetailBindingImpl, so callers must cast
        // the result to that class.
        case  LAYOUT_ACTIVITYBEARINGSEARCH: {
          // The string literal calls equals, so a tag that is not a String simply fails the test
          // and reaches the throw.
          if ("layout/activity_bearing_search_0".equals(tag)) {
            return new PhotoDetailBindingImpl(component, view);
          }
          // For example, a tag of "layout/activity_bearing_search_1" or
          // "layout/activity_comment_0" ends here, and the received tag appears in the message.
          throw new IllegalArgumentException("The tag for activity_bearing_search is invalid. Received: " + tag);
        }
        // Id 2: activity_comment builds a CommentFormBindingImpl.
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new CommentFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        // Id 3: activity_factor is bound by FactorBindingImpl.
        case  LAYOUT_ACTIVITYFACTOR: {
          if ("layout/activity_factor_0".equals(tag)) {
            return new FactorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_factor is invalid. Received: " + tag);
        }
        // Id 4: activity_invite_friend is bound by InviteActivityBindingImpl.
        case  LAYOUT_ACTIVITYINVITEFRIEND: {
          if ("layout/activity_invite_friend_0".equals(tag)) {
            return new InviteActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
        }
        // Id 5: activity_learning_pdf yields a PdfViewBindingImpl.
        case  LAYOUT_ACTIVITYLEARNINGPDF: {
          if ("layout/activity_learning_pdf_0".equals(tag)) {
            return new PdfViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learning_pdf is invalid. Received: " + tag);
        }
        // Id 6: activity_li_computing yields a ComputingBindingImpl.
        case  LAYOUT_ACTIVITYLICOMPUTING: {
          if ("layout/activity_li_computing_0".equals(tag)) {
            return new ComputingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_li_computing is invalid. Received: " + tag);
        }
        // Id 7: activity_main yields MainActivityBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Id 8: activity_my_profile yields ProfileBindingImpl, while ProfileLayoutBindingImpl
        // serves activity_user_zone at id 14.
        case  LAYOUT_ACTIVITYMYPROFILE: {
          if ("layout/activity_my_profile_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
        }
        // Id 9: activity_new_contact_us is bound by MapBindingImpl.
        case  LAYOUT_ACTIVITYNEWCONTACTUS: {
          if ("layout/activity_new_contact_us_0".equals(tag)) {
            return new MapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_contact_us is invalid. Received: " + tag);
        }
        // Id 10: activity_new_login gets VerificationCodeBinding, which lacks the Impl suffix that
        // most cases here use.
        case  LAYOUT_ACTIVITYNEWLOGIN: {
          if ("layout/activity_new_login_0".equals(tag)) {
            return new VerificationCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
        }
        // Id 11: activity_p_weight_computing gets ProductDetailBinding.
        case  LAYOUT_ACTIVITYPWEIGHTCOMPUTING: {
          if ("layout/activity_p_weight_computing_0".equals(tag)) {
            return new ProductDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_p_weight_computing is invalid. Received: " + tag);
        }
        // Id 12: activity_product gets PlansBinding, not ProductDetailBinding, which belongs to id
        // 11.
        case  LAYOUT_ACTIVITYPRODUCT: {
          if ("layout/activity_product_0".equals(tag)) {
            return new PlansBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
        }
        // Id 13. As in every case, only the tag ending in _0 is accepted.
        case  LAYOUT_ACTIVITYTABLELEARNINGCOMPUTING: {
          if ("layout/activity_table_learning_computing_0".equals(tag)) {
            // activity_table_learning_computing binds to MainBinding, not to the class used for
            // activity_main.
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_table_learning_computing is invalid. Received: " + tag);
        }
        // Id 14: activity_user_zone yields ProfileLayoutBindingImpl.
        case  LAYOUT_ACTIVITYUSERZONE: {
          if ("layout/activity_user_zone_0".equals(tag)) {
            return new ProfileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_zone is invalid. Received: " + tag);
        }
        // Id 15: activity_vip_subscription yields PlanListLayoutBindingImpl, while the vip list
        // rows at id 39 use PremiumItemBinding.
        case  LAYOUT_ACTIVITYVIPSUBSCRIPTION: {
          if ("layout/activity_vip_subscription_0".equals(tag)) {
            return new PlanListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_subscription is invalid. Received: " + tag);
        }
        // Id 16: activity_wallet is bound by PriceLayoutBindingImpl.
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new PriceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        // Id 17: bottom_sheet_li builds a DetailBindingImpl.
        case  LAYOUT_BOTTOMSHEETLI: {
          if ("layout/bottom_sheet_li_0".equals(tag)) {
            return new DetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_li is invalid. Received: " + tag);
        }
        // Id 18: bottom_sheet_profile builds a MatPicItemBindingImpl.
        case  LAYOUT_BOTTOMSHEETPROFILE: {
          if ("layout/bottom_sheet_profile_0".equals(tag)) {
            return new MatPicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_profile is invalid. Received: " + tag);
        }
        // Id 19: bottom_sheet_units builds a CancelSheetBindingImpl.
        case  LAYOUT_BOTTOMSHEETUNITS: {
          if ("layout/bottom_sheet_units_0".equals(tag)) {
            return new CancelSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_units is invalid. Received: " + tag);
        }
        // Id 20: bottom_sheet_with_rcl yields ListFragmentBindingImpl.
        case  LAYOUT_BOTTOMSHEETWITHRCL: {
          if ("layout/bottom_sheet_with_rcl_0".equals(tag)) {
            return new ListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_with_rcl is invalid. Received: " + tag);
        }
        // Id 21: bottom_sheet_with_rcl_ii yields RecyclerViewBindingImpl. Its tag differs from id
        // 20's only by _ii, and each case accepts only its own tag.
        case  LAYOUT_BOTTOMSHEETWITHRCLII: {
          if ("layout/bottom_sheet_with_rcl_ii_0".equals(tag)) {
            return new RecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_with_rcl_ii is invalid. Received: " + tag);
        }
        // Id 22: fragment_computing is bound by SwipeListBindingImpl.
        case  LAYOUT_FRAGMENTCOMPUTING: {
          if ("layout/fragment_computing_0".equals(tag)) {
            return new SwipeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_computing is invalid. Received: " + tag);
        }
        // Id 23: fragment_computing_list is bound by NoDataBinding.
        case  LAYOUT_FRAGMENTCOMPUTINGLIST: {
          if ("layout/fragment_computing_list_0".equals(tag)) {
            return new NoDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_computing_list is invalid. Received: " + tag);
        }
        // Id 24: fragment_learning uses LearningListBinding.
        case  LAYOUT_FRAGMENTLEARNING: {
          if ("layout/fragment_learning_0".equals(tag)) {
            return new LearningListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learning is invalid. Received: " + tag);
        }
        // Id 25: fragment_learning_list uses LearningListAltBinding, so the two learning fragments
        // need different casts.
        case  LAYOUT_FRAGMENTLEARNINGLIST: {
          if ("layout/fragment_learning_list_0".equals(tag)) {
            return new LearningListAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learning_list is invalid. Received: " + tag);
        }
        // Id 26: fragment_table_list uses TablesBinding.
        case  LAYOUT_FRAGMENTTABLELIST: {
          if ("layout/fragment_table_list_0".equals(tag)) {
            return new TablesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_table_list is invalid. Received: " + tag);
        }
        // Id 27: fragment_tables uses SwipeListLayoutBindingImpl, which is distinct from the
        // SwipeListBindingImpl of id 22.
        case  LAYOUT_FRAGMENTTABLES: {
          if ("layout/fragment_tables_0".equals(tag)) {
            return new SwipeListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tables is invalid. Received: " + tag);
        }
        // Id 28: item_calc_rcl rows get ItemTitleBindingImpl.
        case  LAYOUT_ITEMCALCRCL: {
          if ("layout/item_calc_rcl_0".equals(tag)) {
            return new ItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calc_rcl is invalid. Received: " + tag);
        }
        // Id 29: item_learning_list_rcl rows get ItemBindingImpl.
        case  LAYOUT_ITEMLEARNINGLISTRCL: {
          if ("layout/item_learning_list_rcl_0".equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learning_list_rcl is invalid. Received: " + tag);
        }
        // Id 30: item_main_pages_rcl rows get ImageItemBindingImpl.
        case  LAYOUT_ITEMMAINPAGESRCL: {
          if ("layout/item_main_pages_rcl_0".equals(tag)) {
            return new ImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_pages_rcl is invalid. Received: " + tag);
        }
        // Id 31: item_material_list_rcl rows get DrawerItemBindingImpl.
        case  LAYOUT_ITEMMATERIALLISTRCL: {
          if ("layout/item_material_list_rcl_0".equals(tag)) {
            return new DrawerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_material_list_rcl is invalid. Received: " + tag);
        }
        // Id 32: item_number_detail gets ValueRowBindingImpl.
        case  LAYOUT_ITEMNUMBERDETAIL: {
          if ("layout/item_number_detail_0".equals(tag)) {
            return new ValueRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_number_detail is invalid. Received: " + tag);
        }
        // Id 33: item_number_list_rcl gets IconTitleRowBindingImpl.
        case  LAYOUT_ITEMNUMBERLISTRCL: {
          if ("layout/item_number_list_rcl_0".equals(tag)) {
            return new IconTitleRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_number_list_rcl is invalid. Received: " + tag);
        }
        // Id 34: item_param_in_bottom_sheet_rcl gets TextViewBindingImpl.
        case  LAYOUT_ITEMPARAMINBOTTOMSHEETRCL: {
          if ("layout/item_param_in_bottom_sheet_rcl_0".equals(tag)) {
            return new TextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_param_in_bottom_sheet_rcl is invalid. Received: " + tag);
        }
        // Id 35: item_plans_rcll gets TitleDescBindingImpl, and the tag must spell rcll exactly as
        // the layout name does.
        case  LAYOUT_ITEMPLANSRCLL: {
          if ("layout/item_plans_rcll_0".equals(tag)) {
            return new TitleDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plans_rcll is invalid. Received: " + tag);
        }
        // Id 36: item_rating_bar gets ShopRatingBinding.
        case  LAYOUT_ITEMRATINGBAR: {
          if ("layout/item_rating_bar_0".equals(tag)) {
            return new ShopRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rating_bar is invalid. Received: " + tag);
        }
        // Id 37: item_searched_rcl gets DividerRowBinding.
        case  LAYOUT_ITEMSEARCHEDRCL: {
          if ("layout/item_searched_rcl_0".equals(tag)) {
            return new DividerRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_searched_rcl is invalid. Received: " + tag);
        }
        // Id 38: item_tables_list_rcl gets ShopItemBinding.
        case  LAYOUT_ITEMTABLESLISTRCL: {
          if ("layout/item_tables_list_rcl_0".equals(tag)) {
            return new ShopItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tables_list_rcl is invalid. Received: " + tag);
        }
        // Id 39: item_vip_list_rcl gets PremiumItemBinding.
        case  LAYOUT_ITEMVIPLISTRCL: {
          if ("layout/item_vip_list_rcl_0".equals(tag)) {
            return new PremiumItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_list_rcl is invalid. Received: " + tag);
        }
        // Id 40: layout_no_internet is bound by CheckNetLayoutBindingImpl.
        case  LAYOUT_LAYOUTNOINTERNET: {
          if ("layout/layout_no_internet_0".equals(tag)) {
            return new CheckNetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_internet is invalid. Received: " + tag);
        }
        // Id 41: pop_up_li_computing is bound by MaghtaBindingImpl.
        case  LAYOUT_POPUPLICOMPUTING: {
          if ("layout/pop_up_li_computing_0".equals(tag)) {
            return new MaghtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_li_computing is invalid. Received: " + tag);
        }
        // Id 42: pop_up_login is bound by DialogBindingImpl.
        case  LAYOUT_POPUPLOGIN: {
          if ("layout/pop_up_login_0".equals(tag)) {
            return new DialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_login is invalid. Received: " + tag);
        }
        // Id 43, the last: pop_up_with_rcl is bound by SearchBindingImpl.
        case  LAYOUT_POPUPWITHRCL: {
          if ("layout/pop_up_with_rcl_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_with_rcl is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids with no table entry, since each case returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts in the table. A null tag
      // throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For every layout this overload returns null, because no case here builds a binding from
    // several root views.
    return null;
  }

  /**
   * Nothing here looks a layout up by its tag, so no tag names one.
   */
  @Override
  public int getLayoutId(String tag) {
    // Any tag, including null, gives 0.
    return 0;
  }

  /**
   * No layout here binds a variable, so the only BR id is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 0 gives "_all", while 1 or -1 gives null.
    return localId == 0 ? "_all" : null;
  }
}

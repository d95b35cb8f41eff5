/*
 * Defines request names as BaseModel.RequestType constants whose only state is the text that
 * toString returns; unlike IMechFunctions, there is no numeric id and no reverse lookup. Several
 * pairs carry identical text: RemoveCart and removeCart both give "removeCart", WAlletPay and
 * WalletPay give "walletPay", and SetCartCanceled and SetCartCanceld give "setCartCanceled". Code
 * that keys on toString therefore cannot tell these pairs apart, while enum identity through == or
 * switch still can.
 */
package com.valrevex.imech.Models.ServerModel.Functions;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

public enum PersonModelFunctions implements BaseModel.RequestType
{
    AddCart("addCart"),
    AddCartII("addCartII"),
    AddCartIV("addCartIV"),
    AddCartV("addCartV"),
    AddDailyCart("addDailyCart"),
    GetDailyCart("getDailyCarts"),
    GetCarts("getCarts"),
    GetCartsII("getCartsII"),
    SetStatus("setStatusCart"),
    /**
     * From here on, several constant names differ from their text (CreatePayLink sends
     * "createOnlinePay", AddCredit sends "reqCredit"), so search by the text when tracing what
     * goes out.
     */
    CreatePayLink("createOnlinePay"),
    RemoveCart("removeCart"),
    DisCart("setCartOrderCanceled"),
    SetCartCanceled("setCartCanceled"),
    RefuseCart("setCartOrderRefuse"),
    ToggledailyCartStatus("disDailyCart"),
    CancelDailyCart("cancelDailyCart"),
    SetCartOrderConfirm("setCartOrderConfirm"),
    SetCartOrderDeny("setCartOrderDeny"),
    DeliverAccept("setCartOrderCustomerDeliverAccept"),
    DeliverReject("setCartOrderCustomerDeliverDeny"),
    SCOConfirmAfterPay("setCartOrderConfirmPayment"),
    SCOConfirmCredit("setCartOrderConfirmCredit"),
    GetCargoPacks("getCargoPacks"),
    ReqCargoCredit("reqCargoCredit"),
    NotificationList("notificationList"),
    WAlletPay("walletPay"),
    PayList("payList"),
    GetPageRestaurant("getPageRestaurant"),
    SetCartCanceld("setCartCanceled"),
    InviteLink("inviteLink"),
    GetDiscount("getDiscount"),
    GetAds("getAds"),
    GetEvents("getEvents"),
    CheckCart("checkCart"),
    GetFavorite("getFavorite"),
    AddFavorite("addFavorite"),
    DelFavorite("delFavorite"),
    ClickEvents("clickEvents"),
    GetDefinedMeals("getDefinedMeals"),
    GetFestival("getFestival"),
    GetPointList("getPointList"),
    SetPointsCredit("setPointsCredit"),
    /**
     * setCartCancel's text differs from SetCartCanceled's "setCartCanceled" only by the trailing
     * "ed", so these are two different request names.
     */
    setCartCancel("setCartCancel"),
    GetProfile("getProfile"),
    SetProfile("setProfile"),
    SetMProfile("setMProfile"),
    AddCredit("reqCredit"),
    setCartChangeConfirm("setCartChangeConfirm"),
    SearchPerson("searchPerson"),
    AppPersonFriends("appPersonFriends"),
    removeCart("removeCart"),
    WalletPay("walletPay"),
    payInvoice("payInvoice");

    private final String text;

    PersonModelFunctions(String text)
    {
        this.text = text;
    }

    /**
     * String concatenation and String.valueOf yield the request text, not the constant name, while
     * name() still returns the Java identifier: DisCart.name() is "DisCart", but
     * DisCart.toString() is "setCartOrderCanceled".
     */
    @Override
    public String toString()
    {
        return this.text;
    }
}

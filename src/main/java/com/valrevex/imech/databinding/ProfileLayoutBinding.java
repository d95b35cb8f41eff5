/*
 * Holds the fourteen views of the profile screen as public final fields, set once by the
 * constructor. They cover a toolbar with back button, port text and image, two divider Views, an
 * avatar area with name and credit texts, three LinearLayout containers, and a version text.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileLayoutBinding extends ViewDataBinding {
  public final View div;

  public final View div2;

  /**
   * A CircleImageView, which draws the avatar clipped to a circle.
   */
  public final CircleImageView imageAvatar;

  public final ImageView img2;

  public final ImageView imgBack;

  public final LinearLayout linearContainerAboutUs;

  public final LinearLayout linearContainerOperation;

  public final LinearLayout linearContainerProfile;

  /**
   * The RelativeLayout grouping the avatar, profile name and credit texts.
   */
  public final RelativeLayout profileRL;

  public final Toolbar toolbar;

  public final MyTextView txtCredit;

  public final MyTextView txtPort;

  public final MyTextView txtProfileName;

  public final MyTextView versionTV;

  protected ProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View div, View div2, CircleImageView imageAvatar, ImageView img2, ImageView imgBack,
      LinearLayout linearContainerAboutUs, LinearLayout linearContainerOperation,
      LinearLayout linearContainerProfile, RelativeLayout profileRL, Toolbar toolbar,
      MyTextView txtCredit, MyTextView txtPort, MyTextView txtProfileName,
      MyTextView versionTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.div = div;
    this.div2 = div2;
    this.imageAvatar = imageAvatar;
    this.img2 = img2;
    this.imgBack = imgBack;
    this.linearContainerAboutUs = linearContainerAboutUs;
    this.linearContainerOperation = linearContainerOperation;
    this.linearContainerProfile = linearContainerProfile;
    this.profileRL = profileRL;
    this.toolbar = toolbar;
    this.txtCredit = txtCredit;
    this.txtPort = txtPort;
    this.txtProfileName = txtProfileName;
    this.versionTV = versionTV;
  }
}

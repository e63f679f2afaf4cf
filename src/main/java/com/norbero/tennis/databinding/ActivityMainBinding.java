/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to an object holding its header,
 * navigation cards, scroll and refresh containers, navigation view and welcome text. inflate
 * builds the view tree and passes its root to bind, which resolves each required id in a fixed
 * order and throws on the first one not found, so a returned binding has no null field. The root
 * is held twice, as the private value returned by getRoot and as the public drawerLayout field,
 * both referring to the same object.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.norbero.tennis.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; refers to the same DrawerLayout instance as the public drawerLayout
   * field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CardView btnNavDrinks;

  @NonNull
  public final CardView btnNavInbox;

  @NonNull
  public final CardView btnNavPlatz;

  @NonNull
  public final CardView btnNavTrainer;

  @NonNull
  public final CardView btnNavVorstand;

  @NonNull
  public final CardView cardMainLogo;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it can never be the cause of
   * a missing-view error.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivMainLogo;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutHomeButtons;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ScrollView scrollViewHome;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvWelcomeUser;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull CardView btnNavDrinks,
      @NonNull CardView btnNavInbox, @NonNull CardView btnNavPlatz, @NonNull CardView btnNavTrainer,
      @NonNull CardView btnNavVorstand, @NonNull CardView cardMainLogo,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivMainLogo, @NonNull ImageView ivMenu,
      @NonNull ConstraintLayout layoutHeader, @NonNull LinearLayout layoutHomeButtons,
      @NonNull NavigationView navView, @NonNull ScrollView scrollViewHome,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvWelcomeUser) {
    this.rootView = rootView;
    this.btnNavDrinks = btnNavDrinks;
    this.btnNavInbox = btnNavInbox;
    this.btnNavPlatz = btnNavPlatz;
    this.btnNavTrainer = btnNavTrainer;
    this.btnNavVorstand = btnNavVorstand;
    this.cardMainLogo = cardMainLogo;
    this.drawerLayout = drawerLayout;
    this.ivMainLogo = ivMainLogo;
    this.ivMenu = ivMenu;
    this.layoutHeader = layoutHeader;
    this.layoutHomeButtons = layoutHomeButtons;
    this.navView = navView;
    this.scrollViewHome = scrollViewHome;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvWelcomeUser = tvWelcomeUser;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML are not turned into layout
   * parameters; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView; the inflater itself is never asked to
   * attach, so the view is added exactly once.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step first records the id in id and then searches the descendants of rootView; a null
    // result breaks out of the block, and the code after it turns the id still held in id into a
    // resource name for the exception message.
    missingId: {
      id = R.id.btnNavDrinks;
      CardView btnNavDrinks = ViewBindings.findChildViewById(rootView, id);
      if (btnNavDrinks == null) {
        break missingId;
      }

      id = R.id.btnNavInbox;
      CardView btnNavInbox = ViewBindings.findChildViewById(rootView, id);
      if (btnNavInbox == null) {
        break missingId;
      }

      id = R.id.btnNavPlatz;
      CardView btnNavPlatz = ViewBindings.findChildViewById(rootView, id);
      if (btnNavPlatz == null) {
        break missingId;
      }

      id = R.id.btnNavTrainer;
      CardView btnNavTrainer = ViewBindings.findChildViewById(rootView, id);
      if (btnNavTrainer == null) {
        break missingId;
      }

      id = R.id.btnNavVorstand;
      CardView btnNavVorstand = ViewBindings.findChildViewById(rootView, id);
      if (btnNavVorstand == null) {
        break missingId;
      }

      id = R.id.cardMainLogo;
      CardView cardMainLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardMainLogo == null) {
        break missingId;
      }

      // The drawer is the root itself, so no lookup or null check is needed and id keeps the value
      // from the cardMainLogo step; a root that is not a DrawerLayout throws ClassCastException
      // here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ivMainLogo;
      ImageView ivMainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLogo == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutHomeButtons;
      LinearLayout layoutHomeButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeButtons == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.scrollViewHome;
      ScrollView scrollViewHome = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewHome == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all fourteen looked-up views were found.
      id = R.id.tvWelcomeUser;
      TextView tvWelcomeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeUser == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, btnNavDrinks, btnNavInbox, btnNavPlatz,
          btnNavTrainer, btnNavVorstand, cardMainLogo, drawerLayout, ivMainLogo, ivMenu,
          layoutHeader, layoutHomeButtons, navView, scrollViewHome, swipeRefreshLayout,
          tvWelcomeUser);
    }
    // Example: if ivMenu is absent, the break leaves id equal to R.id.ivMenu, getResourceName
    // yields its full resource name and the message ends with it; layoutHeader and the later views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

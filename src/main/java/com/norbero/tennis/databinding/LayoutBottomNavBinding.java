/*
 * Holds typed references to the bottom navigation layout, whose root MaterialCardView holds a row
 * layout and five entries, each made of a LinearLayout, an ImageView and a TextView. Both inflate
 * overloads inflate that layout and pass the root to bind. bind takes the root itself as
 * bottomNavContainer and then looks up the sixteen descendants by id: the five images first, then
 * the row, the five entry layouts and the five texts. It throws naming the first absent id, so a
 * returned binding has all seventeen public fields set and none of them null.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbero.tennis.R;

public final class LayoutBottomNavBinding implements ViewBinding {
  /**
   * The root passed to bind; it is also stored in bottomNavContainer, so both names refer to one
   * object.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not found by an id lookup but taken from the root by cast, so it is always the same instance
   * that getRoot returns.
   */
  @NonNull
  public final MaterialCardView bottomNavContainer;

  @NonNull
  public final ImageView ivNavDrinks;

  @NonNull
  public final ImageView ivNavHome;

  @NonNull
  public final ImageView ivNavInbox;

  @NonNull
  public final ImageView ivNavPlatz;

  @NonNull
  public final ImageView ivNavVorstand;

  @NonNull
  public final LinearLayout llNavItems;

  @NonNull
  public final LinearLayout navDrinks;

  @NonNull
  public final LinearLayout navHome;

  @NonNull
  public final LinearLayout navInbox;

  @NonNull
  public final LinearLayout navPlatz;

  @NonNull
  public final LinearLayout navVorstand;

  @NonNull
  public final TextView tvNavDrinks;

  @NonNull
  public final TextView tvNavHome;

  @NonNull
  public final TextView tvNavInbox;

  @NonNull
  public final TextView tvNavPlatz;

  @NonNull
  public final TextView tvNavVorstand;

  /**
   * Private, and called only from bind after every child has been found.
   */
  private LayoutBottomNavBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView bottomNavContainer, @NonNull ImageView ivNavDrinks,
      @NonNull ImageView ivNavHome, @NonNull ImageView ivNavInbox, @NonNull ImageView ivNavPlatz,
      @NonNull ImageView ivNavVorstand, @NonNull LinearLayout llNavItems,
      @NonNull LinearLayout navDrinks, @NonNull LinearLayout navHome,
      @NonNull LinearLayout navInbox, @NonNull LinearLayout navPlatz,
      @NonNull LinearLayout navVorstand, @NonNull TextView tvNavDrinks, @NonNull TextView tvNavHome,
      @NonNull TextView tvNavInbox, @NonNull TextView tvNavPlatz, @NonNull TextView tvNavVorstand) {
    this.rootView = rootView;
    this.bottomNavContainer = bottomNavContainer;
    this.ivNavDrinks = ivNavDrinks;
    this.ivNavHome = ivNavHome;
    this.ivNavInbox = ivNavInbox;
    this.ivNavPlatz = ivNavPlatz;
    this.ivNavVorstand = ivNavVorstand;
    this.llNavItems = llNavItems;
    this.navDrinks = navDrinks;
    this.navHome = navHome;
    this.navInbox = navInbox;
    this.navPlatz = navPlatz;
    this.navVorstand = navVorstand;
    this.tvNavDrinks = tvNavDrinks;
    this.tvNavHome = tvNavHome;
    this.tvNavInbox = tvNavInbox;
    this.tvNavPlatz = tvNavPlatz;
    this.tvNavVorstand = tvNavVorstand;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the navigation bar detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only gives the root suitable layout params, and
    // attaching is a separate step below.
    View root = inflater.inflate(R.layout.layout_bottom_nav, parent, false);
    // If attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out here with id set to the child being searched, so the error
    // path knows which one was absent.
    missingId: {
      // The root cast happens before any lookup. A root that is not a MaterialCardView throws
      // ClassCastException at once, even if every child is present. findChildViewById only
      // searches below the root, so the root could not be found by id.
      MaterialCardView bottomNavContainer = (MaterialCardView) rootView;

      id = R.id.ivNavDrinks;
      // findChildViewById walks each child subtree of the root, so views nested inside llNavItems
      // are still found from rootView.
      ImageView ivNavDrinks = ViewBindings.findChildViewById(rootView, id);
      if (ivNavDrinks == null) {
        break missingId;
      }

      id = R.id.ivNavHome;
      ImageView ivNavHome = ViewBindings.findChildViewById(rootView, id);
      if (ivNavHome == null) {
        break missingId;
      }

      id = R.id.ivNavInbox;
      ImageView ivNavInbox = ViewBindings.findChildViewById(rootView, id);
      if (ivNavInbox == null) {
        break missingId;
      }

      id = R.id.ivNavPlatz;
      ImageView ivNavPlatz = ViewBindings.findChildViewById(rootView, id);
      if (ivNavPlatz == null) {
        break missingId;
      }

      id = R.id.ivNavVorstand;
      ImageView ivNavVorstand = ViewBindings.findChildViewById(rootView, id);
      if (ivNavVorstand == null) {
        break missingId;
      }

      id = R.id.llNavItems;
      LinearLayout llNavItems = ViewBindings.findChildViewById(rootView, id);
      if (llNavItems == null) {
        break missingId;
      }

      // The entry layouts are looked up separately from their images and texts, so a maintainer
      // adding a sixth entry must add three lookups, three fields and three constructor arguments.
      id = R.id.navDrinks;
      LinearLayout navDrinks = ViewBindings.findChildViewById(rootView, id);
      if (navDrinks == null) {
        break missingId;
      }

      id = R.id.navHome;
      LinearLayout navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.navInbox;
      LinearLayout navInbox = ViewBindings.findChildViewById(rootView, id);
      if (navInbox == null) {
        break missingId;
      }

      id = R.id.navPlatz;
      LinearLayout navPlatz = ViewBindings.findChildViewById(rootView, id);
      if (navPlatz == null) {
        break missingId;
      }

      id = R.id.navVorstand;
      LinearLayout navVorstand = ViewBindings.findChildViewById(rootView, id);
      if (navVorstand == null) {
        break missingId;
      }

      id = R.id.tvNavDrinks;
      TextView tvNavDrinks = ViewBindings.findChildViewById(rootView, id);
      if (tvNavDrinks == null) {
        break missingId;
      }

      id = R.id.tvNavHome;
      TextView tvNavHome = ViewBindings.findChildViewById(rootView, id);
      if (tvNavHome == null) {
        break missingId;
      }

      id = R.id.tvNavInbox;
      TextView tvNavInbox = ViewBindings.findChildViewById(rootView, id);
      if (tvNavInbox == null) {
        break missingId;
      }

      // Example: if only tvNavPlatz is absent, fourteen lookups succeed (five images, the row,
      // five entry layouts, three texts) and the fifteenth breaks out with this id.
      id = R.id.tvNavPlatz;
      TextView tvNavPlatz = ViewBindings.findChildViewById(rootView, id);
      if (tvNavPlatz == null) {
        break missingId;
      }

      id = R.id.tvNavVorstand;
      TextView tvNavVorstand = ViewBindings.findChildViewById(rootView, id);
      if (tvNavVorstand == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as bottomNavContainer.
      return new LayoutBottomNavBinding((MaterialCardView) rootView, bottomNavContainer,
          ivNavDrinks, ivNavHome, ivNavInbox, ivNavPlatz, ivNavVorstand, llNavItems, navDrinks,
          navHome, navInbox, navPlatz, navVorstand, tvNavDrinks, tvNavHome, tvNavInbox, tvNavPlatz,
          tvNavVorstand);
    }
    // Only reached by a break; the numeric id becomes a package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

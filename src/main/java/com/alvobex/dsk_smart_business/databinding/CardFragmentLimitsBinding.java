/*
 * Holds each view of R.layout.card_fragment_limits as a public final field, set once by the
 * protected constructor. The static inflate and bind factories work like those of
 * CardFragmentDetailsBinding: variants without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated variants, which call inflateInternal or bind
 * with the layout id and cast the result. Fields form two runs. The first is alphabetical, from
 * buttonDiscard to textViewCardNumber. After blockingProgressBarEditCard come five blocks, each a
 * LinearLayout followed by three TextInputLayout/TextView/TextView triples for Total, Atm and Pos.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.alvobex.dsk_smart_business.screen.BlockingProgressBar;
import com.alvobex.dsk_smart_business.R;

public abstract class CardFragmentLimitsBinding extends ViewDataBinding {
  /**
   * buttonDiscard and buttonSave are the only MaterialButtons. The alphabetical run from here to
   * textViewCardNumber matches the constructor's first parameters one for one.
   */
  @NonNull
  public final MaterialButton buttonDiscard;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * cardActiveStatus and cardsListDate are plain TextViews, placed by alphabetical order rather
   * than by where they sit on screen.
   */
  @NonNull
  public final TextView cardActiveStatus;

  @NonNull
  public final TextView cardsListDate;

  /**
   * The amount views form parallel sets keyed by the suffixes Atm, Pos and Total. editTextAmount,
   * imageViewEdit, layoutAmount, layoutAmountInner, textAmount, textCurrency and
   * textViewAmountHint each exist once per suffix. No array groups them, so code that handles all
   * three kinds must name each field.
   */
  @NonNull
  public final EditText editTextAmountAtm;

  @NonNull
  public final EditText editTextAmountPos;

  @NonNull
  public final EditText editTextAmountTotal;

  @NonNull
  public final LinearLayout firstLinearForCards;

  /**
   * imageViewCard is the one ImageView outside the imageViewEdit Atm/Pos/Total set.
   */
  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final ImageView imageViewEditAtm;

  @NonNull
  public final ImageView imageViewEditPos;

  @NonNull
  public final ImageView imageViewEditTotal;

  /**
   * layoutAmount and layoutAmountInner are separate LinearLayout fields for each suffix, so
   * setting visibility or params on one field does not set them on the other.
   */
  @NonNull
  public final LinearLayout layoutAmountAtm;

  @NonNull
  public final LinearLayout layoutAmountInnerAtm;

  @NonNull
  public final LinearLayout layoutAmountInnerPos;

  @NonNull
  public final LinearLayout layoutAmountInnerTotal;

  @NonNull
  public final LinearLayout layoutAmountPos;

  @NonNull
  public final LinearLayout layoutAmountTotal;

  @NonNull
  public final LinearLayout linearForClick;

  /**
   * Typed as CardView despite its linearLayout prefix, so only CardView methods and those it
   * inherits are available without a cast.
   */
  @NonNull
  public final CardView linearLayoutCardHolder;

  /**
   * These hint names put the suffix in the middle (maxAtmLimitHint), whereas textViewAmountHint
   * puts it at the end; each set has one view per suffix.
   */
  @NonNull
  public final TextView maxAtmLimitHint;

  @NonNull
  public final TextView maxPosLimitHint;

  @NonNull
  public final TextView maxTotalLimitHint;

  @NonNull
  public final TextView textAmountAtm;

  @NonNull
  public final TextView textAmountPos;

  @NonNull
  public final TextView textAmountTotal;

  @NonNull
  public final TextView textCurrencyAtm;

  @NonNull
  public final TextView textCurrencyPos;

  @NonNull
  public final TextView textCurrencyTotal;

  /**
   * textViewAmountError has no suffix, while its siblings end in Pos and Total; use the names
   * exactly as declared.
   */
  @NonNull
  public final TextView textViewAmountError;

  @NonNull
  public final TextView textViewAmountErrorPos;

  @NonNull
  public final TextView textViewAmountErrorTotal;

  @NonNull
  public final TextView textViewAmountHintAtm;

  @NonNull
  public final TextView textViewAmountHintPos;

  @NonNull
  public final TextView textViewAmountHintTotal;

  /**
   * These three card label TextViews close the alphabetical run.
   */
  @NonNull
  public final TextView textViewCardAccountName;

  @NonNull
  public final TextView textViewCardName;

  @NonNull
  public final TextView textViewCardNumber;

  /**
   * BlockingProgressBar is this app's own view type. From here on, fields and constructor
   * parameters follow block order rather than alphabetical order.
   */
  @NonNull
  public final BlockingProgressBar blockingProgressBarEditCard;

  /**
   * First block. Its triple fields carry no block word (textInputLayoutTotalLimit), whereas the
   * later blocks add Dollar, Euro, Pound or Chf to each name.
   */
  @NonNull
  public final LinearLayout fragmentCardsPin;

  /**
   * Each triple is a TextInputLayout, a title TextView, then a view named textViewCurrencySpinner.
   * Despite that name, the last is typed TextView, not Spinner, so Spinner methods are not
   * available on it.
   */
  @NonNull
  public final TextInputLayout textInputLayoutTotalLimit;

  @NonNull
  public final TextView textViewTotalLimitTitle;

  @NonNull
  public final TextView textViewCurrencySpinnerTotal;

  @NonNull
  public final TextInputLayout textInputLayoutAtmLimit;

  @NonNull
  public final TextView textViewAtmLimitTitle;

  @NonNull
  public final TextView textViewCurrencySpinnerAtm;

  @NonNull
  public final TextInputLayout textInputLayoutPosLimit;

  @NonNull
  public final TextView textViewPosLimitTitle;

  @NonNull
  public final TextView textViewCurrencySpinnerPos;

  /**
   * Dollar block. In the title fields the block word comes before the kind
   * (textViewDollarTotalLimitTitle); in the other two names it comes after.
   */
  @NonNull
  public final LinearLayout fragmentCardsDollar;

  @NonNull
  public final TextInputLayout textInputLayoutTotalLimitDollar;

  @NonNull
  public final TextView textViewDollarTotalLimitTitle;

  @NonNull
  public final TextView textViewCurrencySpinnerDollarTotal;

  @NonNull
  public final TextInputLayout textInputLayoutAtmLimitDollar;

  @NonNull
  public final TextView textViewDollarAtmLimitTitle;

  @NonNull
  public final TextView textViewCurrencySpinnerDollarAtm;

  @NonNull
  public final TextInputLayout textInputLayoutPosLimitDollar;

  @NonNull
  public final TextView textViewDollarPosLimitTitle;

  @NonNull
  public final TextView textViewCurrencySpinnerDollarPos;

  /**
   * Euro block, with the same ten-field pattern and naming as the Dollar block.
   */
  @NonNull
  public final LinearLayout fragmentCardsEuro;

  @NonNull
  public final TextInputLayout textInputLayoutTotalLimitEuro;

  @NonNull
  public final TextView textViewEuroTotalLimitTitle;

  @NonNull
  public final TextView textViewCurrencySpinnerEuroTotal;

  @NonNull
  public final TextInputLayout textInputLayoutAtmLimitEuro;

  @NonNull
  public final TextView textViewEuroAtmLimitTitle;

  @NonNull
  public final TextView textViewCurrencySpinnerEuroAtm;

  @NonNull
  public final TextInputLayout textInputLayoutPosLimitEuro;

  @NonNull
  public final TextView textViewEuroPosLimitTitle;

  @NonNull
  public final TextView textViewCurrencySpinnerEuroPos;

  /**
   * Pound block, with the same ten-field pattern and naming as the Dollar block.
   */
  @NonNull
  public final LinearLayout fragmentCardsPound;

  @NonNull
  public final TextInputLayout textInputLayoutTotalLimitPound;

  @NonNull
  public final TextView textViewPoundTotalLimitTitle;

  @NonNull
  public final TextView textViewCurrencySpinnerPoundTotal;

  @NonNull
  public final TextInputLayout textInputLayoutAtmLimitPound;

  @NonNull
  public final TextView textViewPoundAtmLimitTitle;

  @NonNull
  public final TextView textViewCurrencySpinnerPoundAtm;

  @NonNull
  public final TextInputLayout textInputLayoutPosLimitPound;

  @NonNull
  public final TextView textViewPoundPosLimitTitle;

  @NonNull
  public final TextView textViewCurrencySpinnerPoundPos;

  /**
   * Chf block, the last one; its fields also end the constructor's parameter list.
   */
  @NonNull
  public final LinearLayout fragmentCardsChf;

  @NonNull
  public final TextInputLayout textInputLayoutTotalLimitChf;

  @NonNull
  public final TextView textViewChfTotalLimitTitle;

  @NonNull
  public final TextView textViewCurrencySpinnerChfTotal;

  @NonNull
  public final TextInputLayout textInputLayoutAtmLimitChf;

  @NonNull
  public final TextView textViewChfAtmLimitTitle;

  /**
   * Capitalised CHF here but Chf in every other field of this block; a lookup by name must use
   * this exact spelling.
   */
  @NonNull
  public final TextView textViewCurrencySpinnerCHFAtm;

  @NonNull
  public final TextInputLayout textInputLayoutPosLimitChf;

  @NonNull
  public final TextView textViewChfPosLimitTitle;

  @NonNull
  public final TextView textViewCurrencySpinnerChfPos;

  /**
   * Receives every view in the declared field order, and _localFieldCount sizes the parent's
   * observed-field table. With dozens of TextView and TextInputLayout parameters of the same type,
   * a swapped pair still compiles and silently binds the wrong view. An added view must go in at
   * the same position in the field list, this parameter list and the assignments below.
   */
  protected CardFragmentLimitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonDiscard, MaterialButton buttonSave, TextView cardActiveStatus,
      TextView cardsListDate, EditText editTextAmountAtm, EditText editTextAmountPos,
      EditText editTextAmountTotal, LinearLayout firstLinearForCards, ImageView imageViewCard,
      ImageView imageViewEditAtm, ImageView imageViewEditPos, ImageView imageViewEditTotal,
      LinearLayout layoutAmountAtm, LinearLayout layoutAmountInnerAtm,
      LinearLayout layoutAmountInnerPos, LinearLayout layoutAmountInnerTotal,
      LinearLayout layoutAmountPos, LinearLayout layoutAmountTotal, LinearLayout linearForClick,
      CardView linearLayoutCardHolder, TextView maxAtmLimitHint, TextView maxPosLimitHint,
      TextView maxTotalLimitHint, TextView textAmountAtm, TextView textAmountPos,
      TextView textAmountTotal, TextView textCurrencyAtm, TextView textCurrencyPos,
      TextView textCurrencyTotal, TextView textViewAmountError, TextView textViewAmountErrorPos,
      TextView textViewAmountErrorTotal, TextView textViewAmountHintAtm,
      TextView textViewAmountHintPos, TextView textViewAmountHintTotal,
      TextView textViewCardAccountName, TextView textViewCardName, TextView textViewCardNumber,
      BlockingProgressBar blockingProgressBarEditCard, LinearLayout fragmentCardsPin,
      TextInputLayout textInputLayoutTotalLimit, TextView textViewTotalLimitTitle, TextView
      textViewCurrencySpinnerTotal, TextInputLayout textInputLayoutAtmLimit, TextView
      textViewAtmLimitTitle, TextView textViewCurrencySpinnerAtm, TextInputLayout
      textInputLayoutPosLimit, TextView textViewPosLimitTitle, TextView
      textViewCurrencySpinnerPos, LinearLayout fragmentCardsDollar, TextInputLayout
      textInputLayoutTotalLimitDollar, TextView textViewDollarTotalLimitTitle, TextView
      textViewCurrencySpinnerDollarTotal, TextInputLayout textInputLayoutAtmLimitDollar,
      TextView textViewDollarAtmLimitTitle, TextView textViewCurrencySpinnerDollarAtm,
      TextInputLayout textInputLayoutPosLimitDollar, TextView textViewDollarPosLimitTitle,
      TextView textViewCurrencySpinnerDollarPos, LinearLayout fragmentCardsEuro,
      TextInputLayout textInputLayoutTotalLimitEuro, TextView textViewEuroTotalLimitTitle,
      TextView textViewCurrencySpinnerEuroTotal, TextInputLayout textInputLayoutAtmLimitEuro,
      TextView textViewEuroAtmLimitTitle, TextView textViewCurrencySpinnerEuroAtm,
      TextInputLayout textInputLayoutPosLimitEuro, TextView textViewEuroPosLimitTitle,
      TextView textViewCurrencySpinnerEuroPos, LinearLayout fragmentCardsPound,
      TextInputLayout textInputLayoutTotalLimitPound, TextView textViewPoundTotalLimitTitle,
      TextView textViewCurrencySpinnerPoundTotal, TextInputLayout
      textInputLayoutAtmLimitPound, TextView textViewPoundAtmLimitTitle, TextView
      textViewCurrencySpinnerPoundAtm, TextInputLayout textInputLayoutPosLimitPound, TextView
      textViewPoundPosLimitTitle, TextView textViewCurrencySpinnerPoundPos, LinearLayout
      fragmentCardsChf, TextInputLayout textInputLayoutTotalLimitChf, TextView
      textViewChfTotalLimitTitle, TextView textViewCurrencySpinnerChfTotal, TextInputLayout
      textInputLayoutAtmLimitChf, TextView textViewChfAtmLimitTitle, TextView
      textViewCurrencySpinnerCHFAtm, TextInputLayout textInputLayoutPosLimitChf, TextView
      textViewChfPosLimitTitle, TextView textViewCurrencySpinnerChfPos) {
    // Until the assignments below run, every view field is still null, so nothing in this class
    // can read them earlier.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments mirror the alphabetical run of field declarations.
    this.buttonDiscard = buttonDiscard;
    this.buttonSave = buttonSave;
    this.cardActiveStatus = cardActiveStatus;
    this.cardsListDate = cardsListDate;
    this.editTextAmountAtm = editTextAmountAtm;
    this.editTextAmountPos = editTextAmountPos;
    this.editTextAmountTotal = editTextAmountTotal;
    this.firstLinearForCards = firstLinearForCards;
    this.imageViewCard = imageViewCard;
    this.imageViewEditAtm = imageViewEditAtm;
    this.imageViewEditPos = imageViewEditPos;
    this.imageViewEditTotal = imageViewEditTotal;
    this.layoutAmountAtm = layoutAmountAtm;
    this.layoutAmountInnerAtm = layoutAmountInnerAtm;
    this.layoutAmountInnerPos = layoutAmountInnerPos;
    this.layoutAmountInnerTotal = layoutAmountInnerTotal;
    this.layoutAmountPos = layoutAmountPos;
    this.layoutAmountTotal = layoutAmountTotal;
    this.linearForClick = linearForClick;
    this.linearLayoutCardHolder = linearLayoutCardHolder;
    this.maxAtmLimitHint = maxAtmLimitHint;
    this.maxPosLimitHint = maxPosLimitHint;
    this.maxTotalLimitHint = maxTotalLimitHint;
    this.textAmountAtm = textAmountAtm;
    this.textAmountPos = textAmountPos;
    this.textAmountTotal = textAmountTotal;
    this.textCurrencyAtm = textCurrencyAtm;
    this.textCurrencyPos = textCurrencyPos;
    this.textCurrencyTotal = textCurrencyTotal;
    this.textViewAmountError = textViewAmountError;
    this.textViewAmountErrorPos = textViewAmountErrorPos;
    this.textViewAmountErrorTotal = textViewAmountErrorTotal;
    this.textViewAmountHintAtm = textViewAmountHintAtm;
    this.textViewAmountHintPos = textViewAmountHintPos;
    this.textViewAmountHintTotal = textViewAmountHintTotal;
    this.textViewCardAccountName = textViewCardAccountName;
    this.textViewCardName = textViewCardName;
    this.textViewCardNumber = textViewCardNumber;
    // From here the assignments leave the alphabetical run and follow the progress bar and the
    // five blocks.
    this.blockingProgressBarEditCard = blockingProgressBarEditCard;
    // Each block is assigned in the same order: its LinearLayout, then the Total, Atm and Pos
    // triples.
    this.fragmentCardsPin = fragmentCardsPin;
    this.textInputLayoutTotalLimit = textInputLayoutTotalLimit;
    this.textViewTotalLimitTitle = textViewTotalLimitTitle;
    this.textViewCurrencySpinnerTotal = textViewCurrencySpinnerTotal;
    this.textInputLayoutAtmLimit = textInputLayoutAtmLimit;
    this.textViewAtmLimitTitle = textViewAtmLimitTitle;
    this.textViewCurrencySpinnerAtm = textViewCurrencySpinnerAtm;
    this.textInputLayoutPosLimit = textInputLayoutPosLimit;
    this.textViewPosLimitTitle = textViewPosLimitTitle;
    this.textViewCurrencySpinnerPos = textViewCurrencySpinnerPos;
    this.fragmentCardsDollar = fragmentCardsDollar;
    this.textInputLayoutTotalLimitDollar = textInputLayoutTotalLimitDollar;
    this.textViewDollarTotalLimitTitle = textViewDollarTotalLimitTitle;
    this.textViewCurrencySpinnerDollarTotal = textViewCurrencySpinnerDollarTotal;
    this.textInputLayoutAtmLimitDollar = textInputLayoutAtmLimitDollar;
    this.textViewDollarAtmLimitTitle = textViewDollarAtmLimitTitle;
    this.textViewCurrencySpinnerDollarAtm = textViewCurrencySpinnerDollarAtm;
    this.textInputLayoutPosLimitDollar = textInputLayoutPosLimitDollar;
    this.textViewDollarPosLimitTitle = textViewDollarPosLimitTitle;
    this.textViewCurrencySpinnerDollarPos = textViewCurrencySpinnerDollarPos;
    this.fragmentCardsEuro = fragmentCardsEuro;
    this.textInputLayoutTotalLimitEuro = textInputLayoutTotalLimitEuro;
    this.textViewEuroTotalLimitTitle = textViewEuroTotalLimitTitle;
    this.textViewCurrencySpinnerEuroTotal = textViewCurrencySpinnerEuroTotal;
    this.textInputLayoutAtmLimitEuro = textInputLayoutAtmLimitEuro;
    this.textViewEuroAtmLimitTitle = textViewEuroAtmLimitTitle;
    this.textViewCurrencySpinnerEuroAtm = textViewCurrencySpinnerEuroAtm;
    this.textInputLayoutPosLimitEuro = textInputLayoutPosLimitEuro;
    this.textViewEuroPosLimitTitle = textViewEuroPosLimitTitle;
    this.textViewCurrencySpinnerEuroPos = textViewCurrencySpinnerEuroPos;
    this.fragmentCardsPound = fragmentCardsPound;
    this.textInputLayoutTotalLimitPound = textInputLayoutTotalLimitPound;
    this.textViewPoundTotalLimitTitle = textViewPoundTotalLimitTitle;
    this.textViewCurrencySpinnerPoundTotal = textViewCurrencySpinnerPoundTotal;
    this.textInputLayoutAtmLimitPound = textInputLayoutAtmLimitPound;
    this.textViewPoundAtmLimitTitle = textViewPoundAtmLimitTitle;
    this.textViewCurrencySpinnerPoundAtm = textViewCurrencySpinnerPoundAtm;
    this.textInputLayoutPosLimitPound = textInputLayoutPosLimitPound;
    this.textViewPoundPosLimitTitle = textViewPoundPosLimitTitle;
    this.textViewCurrencySpinnerPoundPos = textViewCurrencySpinnerPoundPos;
    // The last block; its three triples close the constructor.
    this.fragmentCardsChf = fragmentCardsChf;
    this.textInputLayoutTotalLimitChf = textInputLayoutTotalLimitChf;
    this.textViewChfTotalLimitTitle = textViewChfTotalLimitTitle;
    this.textViewCurrencySpinnerChfTotal = textViewCurrencySpinnerChfTotal;
    this.textInputLayoutAtmLimitChf = textInputLayoutAtmLimitChf;
    this.textViewChfAtmLimitTitle = textViewChfAtmLimitTitle;
    this.textViewCurrencySpinnerCHFAtm = textViewCurrencySpinnerCHFAtm;
    this.textInputLayoutPosLimitChf = textInputLayoutPosLimitChf;
    this.textViewChfPosLimitTitle = textViewChfPosLimitTitle;
    this.textViewCurrencySpinnerChfPos = textViewCurrencySpinnerChfPos;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated view is added to root; with
   * false, root only supplies layout params.
   */
  @NonNull
  public static CardFragmentLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardFragmentLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate call that takes a parent ends here, and inflateInternal returns the binding
    // for the layout's root.
    return ViewDataBinding.<CardFragmentLimitsBinding>inflateInternal(inflater, R.layout.card_fragment_limits, root, attachToRoot, component);
  }

  @NonNull
  public static CardFragmentLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout's root element are not resolved
    // against a container; the caller attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardFragmentLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, the same values the single-argument inflate relies on.
    return ViewDataBinding.<CardFragmentLimitsBinding>inflateInternal(inflater, R.layout.card_fragment_limits, null, false, component);
  }

  public static CardFragmentLimitsBinding bind(@NonNull View view) {
    // For a view tree already inflated from card_fragment_limits without going through inflate;
    // uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardFragmentLimitsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when bind returns the binding registered for card_fragment_limits; the
    // object returned is the concrete subclass for that layout.
    return (CardFragmentLimitsBinding)bind(component, view, R.layout.card_fragment_limits);
  }
}

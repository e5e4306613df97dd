/*
 * Shows a fixed four-row list for authorizing a waitlist order: a product row, a shipping row, a
 * payment row and a footer with an authorize button. getItemViewType maps positions 0 to 3 onto
 * row types, onCreateViewHolder inflates a layout per type, and onBindViewHolder fills each row
 * from the order, cart and card given to setDataSource. Edit buttons and the authorize button call
 * the output and interactor, gated by the shared buttonsEnabled flag. Pressing authorize clears
 * that flag, fetches a new cart and hands it with the waitlist id to the interactor.
 */
package com.solrito.commentsoldkit.modules.waitlistauth;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.dagger.GlideApp;
import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSWaitlistOrder;
import com.solrito.commentsoldkit.utils.CSCartSingleton;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import org.apache.commons.lang3.StringUtils;

public class WaitlistAuthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Row type codes; shipping and billing share one layout and holder, and any code not handled
   * falls to the footer.
   */
  private static final int TYPE_ITEM = 1;
  private static final int TYPE_FOOTER = 2;
  private static final int TYPE_SHIPPING = 3;
  private static final int TYPE_BILLING = 4;

  /**
   * Gates the edit buttons and the authorize button; the authorize click sets it false, and
   * nothing in this class sets it back to true.
   */
  public boolean buttonsEnabled = true;

  private WaitlistAuthActivity activity;
  private CSWaitlistOrder waitlistOrder;
  private CSCart cart;
  private CSCard card;
  private WaitlistAuthContracts.Interactor interactor;
  private WaitlistAuthContracts.InteractorOutput output;

  /**
   * Order and card start null, so until setDataSource runs the product row stays unfilled and the
   * payment row reads Not set.
   */
  WaitlistAuthAdapter(WaitlistAuthActivity activity, WaitlistAuthContracts.Interactor interactor, WaitlistAuthContracts.InteractorOutput output) {
    this.activity = activity;
    this.interactor = interactor;
    this.output = output;

    this.card = null;
    this.waitlistOrder = null;
  }

  /**
   * Replaces all three sources and redraws every row, since each row reads these fields while
   * binding.
   */
  public void setDataSource(CSWaitlistOrder waitlistOrder, CSCart cart, CSCard card) {
    this.waitlistOrder = waitlistOrder;
    this.cart = cart;
    this.card = card;
    this.notifyDataSetChanged();
  }

  static class ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_list_title)
    TextView titleTextView;
    @BindView(R.id.color_value)
    TextView colorValue;
    @BindView(R.id.size_value)
    TextView sizeValue;
    @BindView(R.id.color_header)
    TextView colorHeader;
    @BindView(R.id.size_header)
    TextView sizeHeader;

    @BindView(R.id.item_list_price)
    TextView priceTextView;
    @BindView(R.id.left_to_pay)
    TextView leftToPay;
    @BindView(R.id.left_to_pay_value)
    TextView leftToPayValue;
    @BindView(R.id.item_list_thumbnail)
    ImageView thumbnailImageView;
    @BindView(R.id.remove_button)
    Button removeButton;

    private ItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView); //bind the views for future reference

      // The left-to-pay pair and remove button are hidden here, and binding never shows them
      // again.
      leftToPay.setVisibility(View.GONE);
      leftToPayValue.setVisibility(View.GONE);
      removeButton.setVisibility(View.GONE);

      CSFont.LATO_BOLD.apply(itemView.getContext(), titleTextView);
      CSFont.LATO_REGULAR.apply(itemView.getContext(), colorHeader);
      CSFont.LATO_REGULAR.apply(itemView.getContext(), sizeHeader);
      CSFont.LATO_REGULAR.apply(itemView.getContext(), colorValue);
      CSFont.LATO_REGULAR.apply(itemView.getContext(), sizeValue);
      CSFont.LATO_REGULAR.apply(itemView.getContext(), priceTextView);
    }
  }

  static class FooterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.authorize_button)
    Button authorizeButton;

    /**
     * Lets the click handler clear the adapter-wide buttonsEnabled flag, not just this button.
     */
    WaitlistAuthAdapter adapter;

    private FooterViewHolder(View view, WaitlistAuthAdapter adapter) {
      super(view);
      ButterKnife.bind(this, view);

      this.adapter = adapter;

      authorizeButton.setVisibility(View.VISIBLE);
      CSFont.MONTSERRAT_SEMI_BOLD.apply(view.getContext(), authorizeButton);
    }

    private void setControlsEnabled(boolean enabled) {
      authorizeButton.setEnabled(enabled);
    }
  }

  static class EditInfoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.section_header)
    TextView headerTextView;
    @BindView(R.id.section_summary)
    TextView summaryTextView;
    @BindView(R.id.edit_button)
    Button editButton;

    private EditInfoViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);

      CSFont.LATO_BOLD.apply(view.getContext(), headerTextView);
      CSFont.LATO_REGULAR.apply(view.getContext(), summaryTextView);
    }
  }

  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    switch (viewType) {
      case TYPE_ITEM: {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_checkout_product, parent, false);
        return new ItemViewHolder(itemView);
      }
      case TYPE_SHIPPING:
      case TYPE_BILLING: {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_checkout_edit_info, parent, false);
        return new EditInfoViewHolder(itemView);
      }
      default: {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_waitlist_auth_footer, parent, false);
        return new FooterViewHolder(itemView, this);
      }
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The position comes from the holder; only position 1 is checked below, to tell the shipping
    // row from the billing row.
    final int pos = holder.getAdapterPosition();
    final CSPreferencesSingleton preferences = CSPreferencesSingleton.getInstance();

    if (holder instanceof ItemViewHolder) {

      final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

      if (waitlistOrder == null)
        return;

      String color = waitlistOrder.getColor();
      String size = waitlistOrder.getSize();

      itemViewHolder.titleTextView.setText(waitlistOrder.getProductName());

      // An empty color or size hides both header and value of that attribute; otherwise the first
      // letter is capitalized, e.g. "small" shows as "Small".
      if (color.equals("")) {
        itemViewHolder.colorHeader.setVisibility(View.GONE);
        itemViewHolder.colorValue.setVisibility(View.GONE);
      }
      else {
        itemViewHolder.colorValue.setText(StringUtils.capitalize(color));
      }
      if (size.equals("")) {
        itemViewHolder.sizeHeader.setVisibility(View.GONE);
        itemViewHolder.sizeValue.setVisibility(View.GONE);
      }
      else {
        itemViewHolder.sizeValue.setText(StringUtils.capitalize(size));
      }

      itemViewHolder.priceTextView.setText(activity.getString(R.string.price, waitlistOrder.getPriceString()));

      String thumbnail = waitlistOrder.getThumbnail();

      // Loads the thumbnail scaled to fit, with the placeholder shown while loading and on error,
      // and a cross-fade when the image arrives.
      GlideApp.with(activity)
              .load(thumbnail)
              .fitCenter()
              .placeholder(R.drawable.image_placeholder)
              .error(R.drawable.image_placeholder)
              .transition(DrawableTransitionOptions.withCrossFade())
              .into(itemViewHolder.thumbnailImageView);
    } else if (holder instanceof EditInfoViewHolder) {
      EditInfoViewHolder editInfoHolder = (EditInfoViewHolder) holder;
      if (pos == 1) { //the first one will be the method of shipping
        // Local pickup needs a cart with pickup enabled and final; the summary describes the
        // location stored under locationID, or an empty id if none is stored.
        if (cart != null && cart.isLocalPickupEnabled() && cart.localPickupFinal()) {
          editInfoHolder.headerTextView.setText("Local pickup");
          String locationId = preferences.getString("locationID", "");
          editInfoHolder.summaryTextView.setText(cart.localPickupString(locationId));
        } else {
          editInfoHolder.headerTextView.setText("Shipping method");
          if (cart != null && cart.isAddressSet()) {
            editInfoHolder.summaryTextView.setText(cart.getAddressString());
          } else {
            editInfoHolder.summaryTextView.setText("Not set");
          }
        }

        editInfoHolder.editButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Clicks are ignored while the flag is false. Without a cart a new one is fetched
            // first, and editShipping runs only once it arrives; a failure goes to requestFailed.
            // The fetched cart is not stored in this adapter.
            if (buttonsEnabled) {
              if (cart == null) {
                CSCartSingleton.getInstance(CSApplication.getCSApplication()).getNewCart(new CSCartSingleton.CartListener() {
                  @Override
                  public void onCart(CSCart cart, int type) {
                    output.editShipping();
                  }

                  @Override
                  public void onError(String message) {
                    output.requestFailed(message);
                  }
                });
              } else {
                output.editShipping();
              }
            }
          }
        });
      } else {
        editInfoHolder.headerTextView.setText("Payment method");

        //disable edit if no stripe
        if (!CSSettingsManager.getInstance(activity).settings.stripeEnabled(activity))
          editInfoHolder.editButton.setVisibility(View.GONE);
        else
          editInfoHolder.editButton.setVisibility(View.VISIBLE);


        // The formatted card is shown only when the stored default source differs from the value
        // compared below and a card is set; otherwise the row reads Not set.
        String defaultSource = preferences.getString("DEFAULT_SOURCE");

        if (defaultSource.equals("PAYPAL")) {
          editInfoHolder.summaryTextView.setText("Not set");
        } else {
          if (card == null) {
            editInfoHolder.summaryTextView.setText("Not set");
          } else {
            editInfoHolder.summaryTextView.setText(card.getFormattedCard());
          }

        }

        // Also gated by buttonsEnabled; the settings check above may already have hidden this
        // button.
        editInfoHolder.editButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (buttonsEnabled) {
              output.editBilling();
            }
          }
        });
      }

    } else {
      final FooterViewHolder footerView = (FooterViewHolder) holder;
      // Rebinding reapplies the shared flag, so a recycled footer stays disabled after authorize
      // was pressed.
      footerView.setControlsEnabled(buttonsEnabled);

      footerView.authorizeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Both the button and the shared flag are disabled before the request, so repeat taps
          // and edit clicks start nothing while the cart is fetched.
          footerView.setControlsEnabled(false);
          footerView.adapter.buttonsEnabled = false;

          CSCartSingleton.getInstance(CSApplication.getCSApplication()).getNewCart(new CSCartSingleton.CartListener() {
            @Override
            public void onCart(CSCart cart, int type) {
              // Pre-authorization uses the freshly fetched cart, not the one from setDataSource;
              // with no order nothing is sent.
              if (waitlistOrder != null)
                interactor.finishPreAuth(String.valueOf(waitlistOrder.getWaitlistID()), cart);
            }

            @Override
            public void onError(String message) {
              // The failure message goes to the output, and the flag is not restored here.
              output.requestFailed(message);
            }
          });
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    // Always four rows, matching positions 0 to 3 in getItemViewType, whether or not data has been
    // set.
    return 4;
  }

  @Override
  public int getItemViewType(int position) {
    switch (position) {
      case 0:
        return TYPE_ITEM;
      case 1:
        return TYPE_SHIPPING;
      case 2:
        return TYPE_BILLING;
      default:
        return TYPE_FOOTER;
    }
  }
}

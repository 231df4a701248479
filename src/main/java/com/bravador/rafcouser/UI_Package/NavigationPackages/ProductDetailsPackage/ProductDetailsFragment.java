/*
 * Shows one item's details, either a plain product or an offer, chosen by the "type" argument, and
 * lets the user pick a quantity and add it to the cart database. onViewCreated binds the views,
 * creates the database helper, fills the screen through getData, wires the quantity and cart
 * buttons, then shows the address. onResume later refreshes cart data through the same helper. In
 * offer mode the screen also lists the offer's products in a horizontally auto-scrolled row.
 * Tapping one of them converts it to a plain product and opens this screen again in product mode.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.ProductDetailsPackage;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.bravador.rafcouser.Models.OffersResponse.Item;
import com.bravador.rafcouser.Models.ProductData.Product;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.HomePackages.AutoScrollRecyclerView;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage.HelperDatabaseConverter;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.PrimaryAddressClass;

public class ProductDetailsFragment extends Fragment implements ProductDetailsView {
    @BindView(R.id.viewPager)
    CardSliderViewPager viewPager;

    @BindView(R.id.indicator)
    CardSliderIndicator indicator;

    @BindView(R.id.tvProductName)
    TextView tvProductName;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.tvPriceBefore)
    TextView tvPriceBefore;

    @BindView(R.id.tvDiscount)
    TextView tvDiscount;

    @BindView(R.id.tvDetails)
    TextView tvDetails;

    @BindView(R.id.tvAvilableInBryda)
    TextView tvAvilableInBryda;

    @BindView(R.id.tvProducts)
    TextView tvProducts;

    @BindView(R.id.rvProducts)
    AutoScrollRecyclerView rvProducts;

    @BindView(R.id.btnAddToCart)
    Button btnAddToCart;

    @BindView(R.id.txtMyAddress)
    TextView txtMyAddress;


    @BindView(R.id.decrease)
    RelativeLayout Decrease;

    @BindView(R.id.increase)
    RelativeLayout Increase;

    @BindView(R.id.amount)
    EditText Quantity;

    /**
     * Image slider adapter, built by getData from the images of whichever item is shown.
     */
    private CardImagesAdapter cardImagesAdapter;
    private OfferProductsAdapter offerProductsAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Cart database helper, created in onViewCreated; onResume and the cart button rely on it
     * being set by then.
     */
    private HelperDatabaseConverter helperDatabaseConverter;

    /**
     * Set only in product mode and stays null while an offer is shown.
     */
    Product product;

    /**
     * Set only in offer mode, from the "offerItem" argument.
     */
    Item productOffer;

    /**
     * Found from the fragment's view in onViewCreated and used by onProductClicked to open another
     * details screen.
     */
    private NavController navController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to come first, because getData, handelClick and setAddressInfo all touch the
        // bound views.
        ButterKnife.bind(this, view);

        navController = Navigation.findNavController(view);


        // getActivity() must be non-null here, and the helper is created before getData and before
        // any listener that writes through it.
        helperDatabaseConverter = new HelperDatabaseConverter(getActivity().getApplication());
        helperDatabaseConverter.retrieveProduct();
        getData();
        handelClick();
        setAddressInfo();
    }

    /**
     * Falls back to the no_address text both when nobody is logged in and when a logged-in user
     * has no primary address; setupPrimaryAddress runs before hasPrimaryAddress is asked.
     */
    public void setAddressInfo() {
        //**setup current address
        if (Constants.isLogin) {
            PrimaryAddressClass.setupPrimaryAddress(getContext());
            if (PrimaryAddressClass.hasPrimaryAddress()) {
                txtMyAddress.setText(PrimaryAddressClass.getMyAddress());
            } else {
                txtMyAddress.setText(getResources().getString(R.string.no_address));
            }
        } else {
            txtMyAddress.setText(getResources().getString(R.string.no_address));
        }
    }

    /**
     * Needs productOffer to be set, so getData calls it only in offer mode, after reading the
     * argument.
     */
    private void setupOfferProducts() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        offerProductsAdapter = new OfferProductsAdapter(productOffer.getProducts(), getContext(), this);
        rvProducts.setLayoutManager(layoutManager);
        rvProducts.setAdapter(offerProductsAdapter);

        // scrolls through the offer products once, one item every 30 ms
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            int count=0;
            @Override
            public void run() {
                // With 3 offer products, the runs at 30, 60 and 90 ms scroll to positions 1, 2 and
                // 3. The fourth run finds count equal to 3, resets it to 0 and posts nothing, so
                // the loop ends. With no products, the first run already stops.
                if(count==offerProductsAdapter.getItemCount())
                    count=0;

                else if(count<offerProductsAdapter.getItemCount()){
                    rvProducts.smoothScrollToPosition(++count);
                    handler.postDelayed(this, 30);
                }
                else
                    count=0;
            }
        };
        handler.postDelayed(runnable,30);
    }

    /**
     * Requires arguments that hold "type". The value "product" selects the Serializable stored
     * under "product", and any other value selects the one under "offerItem". Both branches fill
     * the same views: the price after discount, the original price and the discount, each followed
     * by the SAR text, so a discount of 10 shows the discount label, ": 10 " and SAR.
     */
    void getData() {
        if (getArguments().getString("type").equals("product")) {
            product = (Product) getArguments().getSerializable("product");
            cardImagesAdapter = new CardImagesAdapter(product.getImages(), getContext());
            viewPager.setAdapter(cardImagesAdapter);

            tvProductName.setText(product.getName());
            tvPrice.setText(String.valueOf(product.getPriceAfterDiscount()) + " " + getString(R.string.SAR));
            tvPriceBefore.setText(String.valueOf(product.getPrice()) + " " + getString(R.string.SAR));
            tvDiscount.setText(getString(R.string.discount) + ": " + String.valueOf(product.getDiscount()) + " " + getString(R.string.SAR));
            // Html.fromHtml with a mode flag exists only from API 24 (N), so older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvDetails.setText(Html.fromHtml(product.getDescription(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvDetails.setText(Html.fromHtml(product.getDescription()));
            }
            // Product mode has no related list, so its heading and row are hidden.
            tvProducts.setVisibility(View.GONE);
            rvProducts.setVisibility(View.GONE);

            // Availability arrives as text: the exact string "false" hides the label, and any
            // other value is shown as it is.
            if (product.getAvailable_in_barida().equals("false"))
                tvAvilableInBryda.setVisibility(View.GONE);

            else tvAvilableInBryda.setText(product.getAvailable_in_barida());


        } else {
            productOffer = new Item();
            productOffer = (Item) getArguments().getSerializable("offerItem");

            // Offer mode fills and starts the related-products row before the image slider.
            setupOfferProducts();

            cardImagesAdapter = new CardImagesAdapter(productOffer.getImages(), getContext());
            viewPager.setAdapter(cardImagesAdapter);

            tvProductName.setText(productOffer.getName());
            tvPrice.setText(String.valueOf(productOffer.getPriceAfterDiscount()) + " " + getString(R.string.SAR));
            tvPriceBefore.setText(String.valueOf(productOffer.getPrice()) + " " + getString(R.string.SAR));
            tvDiscount.setText(getString(R.string.discount) + ": " + String.valueOf(productOffer.getDiscount()) + " " + getString(R.string.SAR));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvDetails.setText(Html.fromHtml(productOffer.getDescription(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvDetails.setText(Html.fromHtml(productOffer.getDescription()));
            }

            if (productOffer.getAvailableInBarida().equals("false"))
                tvAvilableInBryda.setVisibility(View.GONE);

            else tvAvilableInBryda.setText(productOffer.getAvailableInBarida());
        }
    }

    /**
     * All three listeners below work on one quantity field. The buttons refuse an empty field,
     * decrease never goes below 1, and add-to-cart refuses an empty field or "0".
     */
    void handelClick() {
        Increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Quantity.getText().toString().isEmpty()) {
                    // The whole text is parsed as an int, so "3" becomes "4".
                    int result = Integer.parseInt(Quantity.getText().toString()) + 1;
                    Quantity.setText(String.valueOf(result));

                } else {

                    Toast.makeText(getContext(), R.string.not_allow, Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Focusing the field clears it, so after tapping into it the user must type a value before
        // the buttons act again.
        Quantity.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                Quantity.setText("");
            }
        });
        Decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Quantity.getText().toString().isEmpty()) {

                    int result = Integer.parseInt(Quantity.getText().toString()) - 1;
                    // From "1" the result would be 0, which is refused with a toast, so the
                    // buttons keep the value at 1 or more.
                    if (result < 1) {
                        Toast.makeText(getContext(), R.string.not_allow, Toast.LENGTH_SHORT).show();


                    } else {
                        Quantity.setText(String.valueOf(result));

                    }

                } else {
                    Toast.makeText(getContext(), R.string.not_allow, Toast.LENGTH_SHORT).show();

                }
            }
        });

        btnAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is not added. A hint toast shows and the field is set to "0", which
                // the next tap refuses until a positive number is entered.
                if (TextUtils.isEmpty(Quantity.getText().toString().trim())) {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.ser_defult_value), Toast.LENGTH_SHORT).show();
                    Quantity.setText("0");
                }


                else if (Quantity.getText().toString().equals("0")) {
                    Toast.makeText(getContext(), R.string.not_allow, Toast.LENGTH_SHORT).show();
                }

                else {
                    if (getArguments().getString("type").equals("product")) {
                    Toast.makeText(getContext(), getResources().getString(R.string.product_added_successfully), Toast.LENGTH_SHORT).show();
                    // Writes the shown product with the typed quantity, then calls getSumQuantity,
                    // the same call onResume makes.
                    helperDatabaseConverter.insertReplace(product, Integer.parseInt(Quantity.getText().toString().trim()));
                    helperDatabaseConverter.getSumQuantity();
                    }
                    else{
                        Toast.makeText(getContext(),getResources().getString(R.string.product_added_successfully),Toast.LENGTH_SHORT).show();

                        // The offer is copied into a cart-shaped Product. This local shadows the
                        // product field, which stays null in offer mode. Both price and
                        // priceAfterDiscount take the offer's discounted price, so an offer at 100
                        // reduced to 80 is stored at 80 in both.
                        Product product=new Product();
                        product.setQuantity(Integer.parseInt(Quantity.getText().toString().trim()));
                        product.setAvailable_in_barida(productOffer.getAvailableInBarida());
                        product.setHasDiscount(productOffer.getHasDiscount());
                        product.setImage(productOffer.getImage());
                        product.setPrice(productOffer.getPriceAfterDiscount());
                        product.setId(productOffer.getId());
                        product.setIsActive(productOffer.getIsActive());
                        product.setMaxQty(productOffer.getMaxQty());
                        product.setPriceAfterDiscount(productOffer.getPriceAfterDiscount());
                        product.setName(productOffer.getName());
                        product.setSize(productOffer.getSize());
                        product.setSize_text(productOffer.getSizeText());

                        helperDatabaseConverter.insertReplace(product,Integer.parseInt(Quantity.getText().toString().trim()));
                        helperDatabaseConverter.getSumQuantity();
                    }
                }


            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated, so the helper exists; it repeats both cart queries each time
        // the screen returns to the foreground.
        helperDatabaseConverter.getSumQuantity();
        helperDatabaseConverter.retrieveProduct();

    }

    /**
     * Copies the tapped offer product field by field into the product model, including the images
     * and description that product-mode getData reads. It then navigates to this same destination
     * with type "product", so a new details screen opens for it. Unlike the offer add-to-cart
     * path, price keeps the item's own price here.
     */
    @Override
    public void onProductClicked(com.bravador.rafcouser.Models.OffersResponse.Product product) {
        Product convertedProduct = new Product();
        convertedProduct.setQuantity(product.getQuantity());
        convertedProduct.setAvailable_in_barida(product.getAvailableInBarida());
        convertedProduct.setHasDiscount(product.getHasDiscount());
        convertedProduct.setImage(product.getImage());
        convertedProduct.setPrice(product.getPrice());
        convertedProduct.setId(product.getId());
        convertedProduct.setIsActive(product.getIsActive());
        convertedProduct.setMaxQty(product.getMaxQty());
        convertedProduct.setPriceAfterDiscount(product.getPriceAfterDiscount());
        convertedProduct.setName(product.getName());
        convertedProduct.setSize(product.getSize());
        convertedProduct.setSize_text(product.getSizeText());
        convertedProduct.setImages(product.getImages());
        convertedProduct.setDescription(product.getDescription());

        Bundle bundle = new Bundle();
        bundle.putSerializable("product", convertedProduct);
        bundle.putString("type", "product");
        navController.navigate(R.id.productDetailsFragment, bundle);
    }

    /**
     * Builds a cancelable quantity dialog from view_add_to_cart with its own increase, decrease
     * and amount views. These locals shadow the fragment's bound fields, so the dialog's quantity
     * is kept apart from the screen's. Its increase and decrease buttons follow the same rules as
     * in handelClick.
     */
    private void setDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_add_to_cart, null);
        Button btnAddToCart = view.findViewById(R.id.addToCart);
        TextView Quantity = view.findViewById(R.id.amount);

        RelativeLayout Increase = view.findViewById(R.id.increase);
        RelativeLayout Decrease = view.findViewById(R.id.decrease);


        alertDialog.setCancelable(true);
        alertDialog.setView(view);
        AlertDialog alert = alertDialog.create();
        // Size and transparent background are applied to the created dialog's window, so they take
        // effect when it is shown below.
        alert.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Requests focus and forces the soft keyboard open, so the amount can be typed as soon as
        // the dialog appears.
        Quantity.requestFocus();
        alert.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(Quantity, InputMethodManager.SHOW_FORCED);

        alert.setCancelable(true);
        alert.setCanceledOnTouchOutside(true);

        Increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Quantity.getText().toString().isEmpty()) {
                    int result = Integer.parseInt(Quantity.getText().toString()) + 1;
                    Quantity.setText(String.valueOf(result));

                } else {
                    Toast.makeText(getContext(), R.string.not_allow, Toast.LENGTH_SHORT).show();

                }
            }
        });
        Quantity.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                Quantity.setText("");
            }
        });

        Decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Quantity.getText().toString().isEmpty()) {

                    int result = Integer.parseInt(Quantity.getText().toString()) - 1;
                    if (result < 1) {
                        Toast.makeText(getContext(), R.string.not_allow, Toast.LENGTH_SHORT).show();


                    } else {
                        Quantity.setText(String.valueOf(result));

                    }

                } else {
                    Toast.makeText(getContext(), R.string.not_allow, Toast.LENGTH_SHORT).show();

                }
            }
        });

        btnAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        alert.show();

    }

}

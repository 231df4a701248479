/*
 * Turns cart actions from the UI into HelperAsyncTask runs against the shared ProductDatabase and
 * routes their results back. Each public action builds a new task with its own tag, because an
 * AsyncTask instance can execute only once. That task later calls one of the on* methods on the
 * main thread. Retrieved rows go to the CartView when one was given and otherwise replace
 * Constants.productCartList, while quantity totals go to ParentClass.changeQuantity.
 */
package com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage;

import android.content.Context;

import com.bravador.rafcouser.Models.ProductData.Product;
import com.bravador.rafcouser.UI_Package.CartPackages.CartPackage.CartView;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

import java.util.List;

/**
 * HELPER CLASS FOR DATABASE INITIALIZATION
 * FUNCTIONALITIES INCLUDES INSERT PRODUCT,DELETE PRODUCT
 * RETRIEVE PRODUCT,DELETE ALL PRODUCTS,GET SUM FROM PRODUCT TABLE
 * AND MANY OTHER FUNCTIONALITIES
 **/
public class HelperDatabaseConverter {
    //CONTEXT
    private final Context context;

    //DATABASE
    private final ProductDatabase db;

    //VIEW
    private CartView view;

    /**
     * Used where no CartView exists; retrieved rows then land in the shared cart list.
     */
    public HelperDatabaseConverter(Context context){
        this.context = context;
        db = ProductDatabase.getDatabase(context);
    }

    public HelperDatabaseConverter(Context context, CartView view){
        this.context = context;
        db = ProductDatabase.getDatabase(context);
        this.view = view;
    }

    /**
     * Copies the product's fields into a new row, taking the quantity from the argument rather
     * than the product. Because the DAO insert replaces on conflict, adding a product whose key is
     * already stored overwrites its earlier row.
     */
    public void insertReplace(Product product,int quantity){
        ProductTable productTable = new ProductTable();
        productTable.ProductHasDiscount = product.getHasDiscount();
        productTable.productID = product.getId();
        productTable.ProductImage = product.getImage();
        productTable.ProductMaxQty = product.getMaxQty();
        productTable.ProductName = product.getName();
        productTable.ProductPrice = product.getPrice();
        productTable.ProductPriceDiscount = product.getPriceAfterDiscount();
        productTable.ProductQuantity = quantity;
        productTable.ProductSize = product.getSize();

        new HelperAsyncTask(db,this,"INSERT").execute(productTable);
    }

    public void insertReplace(ProductTable productTable,int quantity){
        // Mutates the caller's row object before it is written, so the caller sees the new
        // quantity too.
        productTable.ProductQuantity = quantity;
        new HelperAsyncTask(db,this,"INSERT").execute(productTable);
    }

    public void retrieveProduct(){
        // No rows are passed, since doInBackground ignores params for this tag.
        new HelperAsyncTask(db,this,"RETRIEVE").execute();
    }

    public void deleteProduct(ProductTable productTable){
        new HelperAsyncTask(db,this,"DELETE").execute(productTable);
    }

    public void deleteAllProduct(){
        new HelperAsyncTask(db,this,"DELETE_ALL").execute();
    }

    public void getSum(){
        new HelperAsyncTask(db,this,"SUM").execute();
    }

    public void getSumQuantity(){
        new HelperAsyncTask(db,this, Constants.SUMQuantity).execute();
    }

    public void getSumQuantityCart(){
        new HelperAsyncTask(db,this, Constants.GetSUMQuantity).execute();
    }

    public void onRetrieveResult(List<ProductTable> tables){
        if (view != null) {
            view.getCartProduct(tables);
        }else{
            // Clears before adding so the shared list mirrors the table instead of piling up
            // duplicates across retrieves.
            Constants.productCartList.clear();
            Constants.productCartList.addAll(tables);
        }
    }

    public void onSumResult(double sumPrice) {
        view.getDefaultSumOfCart(sumPrice);
    }

    public void onSumQuantityResult(int sumQuantity) {
        // Total of ProductQuantity over all rows; for example, rows with quantities 2 and 3 give
        // 5.
        ParentClass.changeQuantity(sumQuantity);
    }

    public void onGetSumQuantityResult(int sumProductQuantity) {
        view.onCalculateQuantity(sumProductQuantity);
    }

    public void onDeleteAll() {
        view.onSuccessfulSubmitCart();
    }
}

/*
 * Runs one Room cart operation off the main thread, chosen by the tag string given at
 * construction, and reports the outcome back to a HelperDatabaseConverter. doInBackground calls
 * the matching ProductDatabaseDAO method and keeps any sum in a field. onPostExecute runs after it
 * on the main thread, reads that field and calls the converter callback for the same tag.
 */
package com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage;

import android.os.AsyncTask;

import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;

import java.util.List;

public class HelperAsyncTask extends AsyncTask<ProductTable, Void, List<ProductTable>> {
    //DATABASE
    private final ProductDatabase db;

    //UTILS
    private final String methodTag;
    private final HelperDatabaseConverter helperDatabaseConverter;

    //VARIABLES
    private double sumPrice;
    private int sumQuantity;
    /**
     * Filled by the same DAO query as sumQuantity; only the tag decides which converter callback
     * receives it.
     */
    private int getSumQuantity;

    public HelperAsyncTask(ProductDatabase db,HelperDatabaseConverter helperDatabaseConverter,String tag){
        this.db = db;
        this.methodTag = tag;
        this.helperDatabaseConverter = helperDatabaseConverter;
    }

    @Override
    protected List<ProductTable> doInBackground(ProductTable... params) {
        // A tag that matches no branch does no database work and returns null, so onPostExecute
        // then calls nothing.
        if (methodTag.equals("INSERT")){
            // Varargs params let a single execute call write several rows; the converter here
            // always passes one.
            db.productDao().insertReplace(params);
        }else if (methodTag.equals("RETRIEVE")){
            return db.productDao().getAll();
        }else if (methodTag.equals("SUM")){
            sumPrice = db.productDao().getSumPrice();
        }else if (methodTag.equals(Constants.SUMQuantity)){
            sumQuantity = db.productDao().getSumProductQuantity();
        }else if (methodTag.equals(Constants.GetSUMQuantity)){
            getSumQuantity = db.productDao().getSumProductQuantity();
        }else if (methodTag.equals("DELETE")){
            db.productDao().deleteProduct(params);
        }else if (methodTag.equals("DELETE_ALL")){
            db.productDao().deleteAllProduct();
        }

        // Every tag except RETRIEVE ends here, so onPostExecute gets null for them and relies on
        // the sum fields instead.
        return null;
    }

    @Override
    protected void onPostExecute(List<ProductTable> productTables) {
        // INSERT and DELETE have no branch here, so callers get no completion callback for them.
        if (methodTag.equals("RETRIEVE")){
            helperDatabaseConverter.onRetrieveResult(productTables);

        }else if (methodTag.equals("SUM")){
            helperDatabaseConverter.onSumResult(sumPrice);

        }else if (methodTag.equals(Constants.SUMQuantity)){
            helperDatabaseConverter.onSumQuantityResult(sumQuantity);

        }else if (methodTag.equals(Constants.GetSUMQuantity)){
            helperDatabaseConverter.onGetSumQuantityResult(getSumQuantity);

        }else if (methodTag.equals("DELETE_ALL")){
            helperDatabaseConverter.onDeleteAll();
        }
    }
}

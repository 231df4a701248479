/*
 * Declares the Room reads and writes on the ProductCart table that the cart code uses, from
 * whole-table reads and sums to per-row inserts and deletes.
 */
package com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * DATABASE DAO File
 **/

@Dao
public interface ProductDatabaseDAO {
    @Query("SELECT * FROM ProductCart")
    List<ProductTable> getAll();

    /**
     * Adds up the ProductPrice column without multiplying by ProductQuantity, so rows priced 10
     * and 5 give 15 whatever their quantities.
     */
    @Query("SELECT SUM(ProductPrice) FROM ProductCart")
    double getSumPrice();

    @Query("SELECT SUM(ProductQuantity) FROM ProductCart")
    int getSumProductQuantity();

    @Query("SELECT * FROM ProductCart WHERE productID IN (:userIds)")
    List<ProductTable> loadAllByIds(int[] userIds);

    @Query("SELECT COUNT(*) FROM ProductCart")
    int getSumProducts();

    /**
     * LIKE lets the name contain wildcards, but only a single row is returned.
     */
    @Query("SELECT * FROM productCart WHERE ProductName LIKE :name ")
    ProductTable findByName(String name);

    @Insert
    void insertAll(ProductTable... tables);

    /**
     * On a primary-key clash the old row is replaced by the new one, whereas insertAll fails on a
     * clash.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReplace(ProductTable... tables);

    /**
     * Rows are matched by primary key, so the other fields of the passed objects need not match
     * the stored values.
     */
    @Delete
    void deleteProduct(ProductTable... table);

    @Query("DELETE FROM ProductCart")
    void deleteAllProduct();
}

package com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cart row per product (productID is the key, so a REPLACE insert overwrites it). Column
 * names are the field names.
 */
@Entity(tableName = "ProductCart")
public class ProductTable {
    @PrimaryKey
    public int productID;
    public int ProductHasDiscount;
    public String ProductImage;
    public int ProductMaxQty;
    public String ProductName;
    public double ProductPrice;
    public double ProductPriceDiscount;
    public int ProductQuantity;
    public String ProductSize;
}

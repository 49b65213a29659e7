/*
 * Opens the local SQLite database that stores JSON text, one row per entry with an auto-increment
 * id, and rebuilds its single table when the schema version changes.
 */
package com.zaldetor.vendr.api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class JsonErrorDB extends SQLiteOpenHelper {

    public static String Jsondb = "Jsondb";
    public static String tabela_json = "json";
    public static int version = 1;

    public JsonErrorDB(Context context) {
        super(context,Jsondb,null,version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // IF NOT EXISTS lets onUpgrade reuse this method right after its drop.
        String sqlCriacao = "CREATE TABLE IF NOT EXISTS " + tabela_json + " (id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT NOT NULL); ";

        try{
            db.execSQL(sqlCriacao);
        }catch (Exception e){
            Log.i("INFO DB","erro ao criar a tabela"+ e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table, so every stored JSON row is lost before it is recreated
        // empty.
        String sqlUpgrade = "DROP TABLE IF EXISTS " + tabela_json + " ;";
        try{
            db.execSQL(sqlUpgrade);
            onCreate(db);
            Log.i("INFO DB","Tabela atualizada");
        }catch (Exception e){
            Log.i("INFO DB","erro ao atualizar tabela" + e.getMessage());
        }
    }
}

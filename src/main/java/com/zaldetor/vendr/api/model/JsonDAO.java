/*
 * Stores raw JSON strings in a local SQLite table and reads them back. The constructor opens write
 * and read handles once from JsonErrorDB; salvar inserts through the first and listar queries
 * through the second.
 */
package com.zaldetor.vendr.api.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldetor.vendr.api.JsonErrorDB;
import com.zaldetor.vendr.api.iJsonDAO;

import java.util.ArrayList;
import java.util.List;

public class JsonDAO implements iJsonDAO {

    private SQLiteDatabase escreve;
    private SQLiteDatabase le;

    public JsonDAO(Context context) {

        JsonErrorDB db = new JsonErrorDB(context);
        this.escreve = db.getWritableDatabase();
        this.le = db.getReadableDatabase();

    }

    @Override
    public boolean salvar(ErroModel erroModel) {

        ContentValues cv = new ContentValues();
        cv.put("json", erroModel.getJson());

        try {
            // insert returns the new row id, or -1 on failure; both that result and any thrown
            // exception map to false.
            return escreve.insert(JsonErrorDB.tabela_json, null,cv) != -1;
        }catch (Exception e){

            return false;
        }

    }


    @Override
    public List<ErroModel> listar() {

        List<ErroModel> erros= new ArrayList<>();

        // Newest rows come first by id; only the json column is copied into each ErroModel.
        String sql = "SELECT * FROM "+JsonErrorDB.tabela_json + " order by id desc ;";

        Cursor cursor = le.rawQuery(sql,null);

        while (cursor.moveToNext()){

            ErroModel erroModel = new ErroModel();

            erroModel.setJson(cursor.getString(cursor.getColumnIndex("json")));

            erros.add(erroModel);
        }
        cursor.close();

        return erros;
    }



}

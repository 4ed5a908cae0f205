/*
 * Stores beans in SharedPreferences, using one file per class named by the class's simple name. A
 * single bean is saved as one key per entry from objectToMap. It is read back by matching stored
 * keys to declared fields and calling their setters by reflection. A list is saved as one JSON
 * string under the class name. Each method points the shared sharedPreferences field at its own
 * file, and getSaveLocalItem relies on initItem having done so before it reads.
 */
package com.kevin.lib.base.database.xml;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.kevin.lib.base.bean.BaseBean;
import com.kevin.lib.log.LoggerManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DataXmlBase<T extends BaseBean> {

	private SharedPreferences sharedPreferences = null;

	protected Context context;
	public DataXmlBase(Context context) {
		this.context = context;
	}

	/**
	 * Returns a new instance from the no-argument constructor, or null if that fails; on success
	 * it also opens the class's preference file for the caller.
	 */
	protected T initItem(Class<T> cls) {
		try {
			T item = cls.newInstance();
			sharedPreferences = context.getSharedPreferences(cls.getSimpleName(), Activity.MODE_PRIVATE);
			return item;
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (Exception e) {
			LoggerManager.e("zll", "对象初始化失败 ，因为" + cls.getSimpleName() + "并没有继承BaseBean.java");
		}
		return null;
	}

	/**
	 * 获取保存在本地的javabean
	 */
	public T getSaveLocalItem(Class<T> cls){
		String setterName = null;
		T item = this.initItem(cls);
		if (item != null) {
			Field[] fields = item.getClass().getDeclaredFields();
			for ( int i = 0 ; i < fields.length ; i++){
				String fieldsName = fields[i].getName();
				// Only fields that have a stored key are set, so all other fields keep the values
				// the constructor gave them.
				if (sharedPreferences.contains(fieldsName)){
					Object value = null;
					String fieldsType = fields[i].getType().getSimpleName();

					if ("String".equals(fieldsType)){
						value = sharedPreferences.getString(fieldsName,"");
					}else if("int".equals(fieldsType) || "Integer".equals(fieldsType)){
						value = sharedPreferences.getInt(fieldsName,-100);
					}else if("long".equals(fieldsType) || "Long".equals(fieldsType)){
						value = sharedPreferences.getLong(fieldsName,-100);
					}else if ("float".equals(fieldsType) || "Float".equals(fieldsType)){
						value = sharedPreferences.getFloat(fieldsName,-100);
					}else if ("boolean".equals(fieldsType) || "Boolean".equals(fieldsType)){
						value = sharedPreferences.getBoolean(fieldsName,false);
					}

					// 反射获取属性对应的set()方法
					setterName = "set".concat(fieldsName.substring(0, 1).toUpperCase())
							.concat(fieldsName.substring(1));

					// Example: a field named userName gives setUserName with the field's type; a
					// field without such a public setter is skipped silently.
					try {
						Method method = item.getClass().getMethod(setterName, fields[i].getType());
						method.invoke(item,value);
					} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
					}

				}
			}

		}
		return item;
	}

	/**
	 * 把javabean数据保存在本地
	 */
	public boolean saveLocalItem(T item){
		if (item != null){
			sharedPreferences = context.getSharedPreferences(item.getClass().getSimpleName(), Activity.MODE_PRIVATE);
			SharedPreferences.Editor edit = sharedPreferences.edit();
			// Clearing first drops keys from an earlier save, including fields that are now null,
			// since null values are skipped below.
			edit.clear();

			HashMap<String, Object> map = item.objectToMap();
			map.remove("$change");
			Log.e("zll",this.getClass().getSimpleName() + map);
			for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
				String key = stringObjectEntry.getKey();
				Object value = stringObjectEntry.getValue();
				Log.e("zll","for   key : " + key + "   value : " + value);
				if (value == null)
					continue;

				setValueType(key,value,edit);
			}
			// commit writes synchronously and returns whether it succeeded, and that is this
			// method's result.
			return edit.commit();
		}
		return false;

	}

	/**
	 * Values of any other type are not written, so they are absent on the next read.
	 */
	private void setValueType(String key, Object value, SharedPreferences.Editor edit) {
		if (value instanceof Integer){
			edit.putInt(key,(Integer) value);
		}else if (value instanceof String){
			edit.putString(key,(String) value);
		}else if (value instanceof Float){
			edit.putFloat(key,(Float) value);
		}else if (value instanceof Long){
			edit.putLong(key,(Long) value);
		}else if (value instanceof Boolean){
			edit.putBoolean(key,(Boolean) value);
		}
	}

	/**
	 * 以json数组形式保存在本地
	 */
	public boolean saveArray(Class cls , List<Object> array){
		if (array == null){
			LoggerManager.e("zll","saveArray 保存的数组不能为空");
			return false;
		}
		JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(array));
		sharedPreferences = context.getSharedPreferences(cls.getSimpleName(), Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		// The whole file is replaced by one key, named after the class, that holds the JSON text.
		edit.clear();
		edit.putString(cls.getSimpleName(),jsonArray.toJSONString());
		return edit.commit();
	}

	/**
	 * 获取保存在本地的javabean数组
	 */
	public <V extends BaseBean> List<V> getSaveArray(Class<V> cls){
		sharedPreferences = context.getSharedPreferences(cls.getSimpleName(), Activity.MODE_PRIVATE);
		// Returns null rather than an empty list when nothing was saved for the class.
		if (sharedPreferences.contains(cls.getSimpleName())) {
			return  JSON.parseArray(sharedPreferences.getString(cls.getSimpleName(),null),cls);
		}
		return null;
	}

}

/*
 * Holds the layout settings and item list for one emoji group, plus an identifier drawn at random
 * once per instance so two groups with equal settings can still be told apart.
 */
package cn.melvorio.entity;

import cn.melvorio.model.EmojiBean;

import java.util.List;
import java.util.UUID;

public class EmojiData {
	/**
	 * 每页开的列数
	 */
	private int spancpunt;
	/**
	 * 内容的行数
	 */
	private int row;
	/**
	 * 列表数据
	 */
	private List<EmojiBean> list;
	/**
	 * 类型图标
	 */
	private int titleicon;
	/**
	 * 是否显示删除按钮
	 */
	private boolean showDel;
	/**
	 * 是否显示指示器
	 */
	private boolean showIndicator;
	
	/**
	 * Fixed at construction and never reassigned; subclasses and same-package code can read it
	 * directly, and other code reads it through getUuid.
	 */
	protected final String uuid;

	public EmojiData() {
		// Each new instance gets a fresh random UUID string, so a copy made by setting the same
		// fields on another instance will not share this value.
		uuid = UUID.randomUUID().toString();
	}

	public int getSpancpunt() {
		return spancpunt;
	}

	public void setSpancpunt(int spancpunt) {
		this.spancpunt = spancpunt;
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public List<EmojiBean> getList() {
		return list;
	}

	public void setList(List<EmojiBean> list) {
		this.list = list;
	}

	public int getTitleicon() {
		return titleicon;
	}

	public void setTitleicon(int titleicon) {
		this.titleicon = titleicon;
	}

	public boolean isShowDel() {
		return showDel;
	}

	public void setShowDel(boolean showDel) {
		this.showDel = showDel;
	}

	public boolean isShowIndicator() {
		return showIndicator;
	}

	public void setShowIndicator(boolean showIndicator) {
		this.showIndicator = showIndicator;
	}

	public String getUuid() {
		return uuid;
	}
	
	
}

/*
 * Declares storage and lookup for SysGroupTl records, which are tied to a SysGroup id and a
 * language code. Records can be read by their own id, by parent id, or by group id together with a
 * language code, and a condition search returns plain maps for a given nlsLang.
 */
package ixrano.platform6.modules.system.sysorguser.sysgroup.service;

import ixrano.platform6.modules.system.sysorguser.sysgroup.domain.SysGroupTl;

import java.util.List;
import java.util.Map;

/**
 * 
 * SysGroupTl Service service.
 *
 */
public interface SysGroupTlService {


	public SysGroupTl getSysGroupTlById(String id);
	
	public void insertSysGroupTl(SysGroupTl sysGroupTl);
	
	public void updateSysGroupTl(SysGroupTl sysGroupTl);
	
	public void deleteSysGroupTl(SysGroupTl sysGroupTl);
	
	public void deleteSysGroupTlBySysGroupId(String sysGroupId);
	
	public void deleteSysGroupTlById(String id);

	public List<SysGroupTl> getAllList();

	/**
	 * Overloaded: without a language code it returns a list, and with one it returns a single
	 * record.
	 */
	public List<SysGroupTl> getSysGroupTlByParentId(String parentId);

	public SysGroupTl getSysGroupTlByParentId(String parentId,
			String languageCode);

	public void deleteSysGroupTlAll(String sysGroupId);

	public SysGroupTl getSysGroupTlBySysGroupId(String sysGroupId,
			String languageCode);

	public List<Map<String, Object>> getSysGroupTlListByCondition(
			Map<String, Object> condition, String nlsLang);

	/**
	 * Takes the record id together with the language code and group id, and answers with a yes or
	 * no.
	 */
	public boolean isExistLanguageCode(String id, String languageCode,
			String sysGroupId);
	
}

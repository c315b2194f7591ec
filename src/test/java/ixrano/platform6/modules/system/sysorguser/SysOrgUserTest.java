/*
 * Integration tests over the embedded H2 database from SysOrgUserConfig. Both event interfaces are
 * replaced by Mockito mocks, which become BaseDao's event beans, so the hooks can be verified. All
 * tests share one context and database, so each test uses its own codes and ids to stay clear of
 * rows left by the others.
 */
package ixrano.platform6.modules.system.sysorguser;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import ixrano.platform6.api.sysuser.dto.SysOrgVo;
import ixrano.platform6.core.dao.Paging;
import ixrano.platform6.modules.system.sysorguser.sysgroup.domain.SysGroup;
import ixrano.platform6.modules.system.sysorguser.sysgroup.dto.SysGroupDTO;
import ixrano.platform6.modules.system.sysorguser.sysgroup.service.*;
import ixrano.platform6.modules.system.sysorguser.sysorg.service.*;

import java.util.*;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.test.context.bean.override.mockito.MockitoBean;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(SysOrgUserConfig.class)
class SysOrgUserTest {

	static final Map<String, Object> EN = Map.of("languageCode", "en");

	@Autowired
	SysOrgService orgs;
	@Autowired
	SysOrgTlService orgNames;
	@Autowired
	SysGroupService groups;
	@Autowired
	JdbcClient jdbc;
	@MockitoBean
	SysOrgEvent orgEvent;
	@MockitoBean
	SysGroupUserEvent groupEvent;

	/**
	 * Creates an org whose name equals its code, in "en", and returns its generated id.
	 */
	String org(String code, String parentId, String orgType) throws Exception {
		return (String) orgs.insert(new SysOrgVo(null, code, code, parentId, orgType, null), EN).get("id");
	}

	@Test
	void browsesTheOrgTree() throws Exception {
		String root = org("r", "", "ORG");
		org("d", root, "DEPT");
		// The only child is a DEPT, which this query leaves out.
		assertEquals(List.of(), orgs.getSysOrgByParentId(Map.of("parentId", root), EN));
		assertEquals(1, orgs.searchOrgByText("d", false, "en", "DEPT").size());
	}

	@Test
	void keepsOrganizations() throws Exception {
		String root = org("k", "", "ORG"), dept = org("k2", root, "DEPT");
		// A new "fr" name row is created, so the returned name is "K".
		assertEquals("K", orgs.update(new SysOrgVo(root, "k", "K", "", "ORG", "Y"), Map.of("languageCode", "fr")).get("orgName"));
		// root is checked first while dept still exists, so root is kept and "k" returned; dept is
		// deleted.
		assertEquals("k", orgs.delete(List.of(Map.of("id", root), Map.of("id", dept)), EN));
		// One org row was deleted, so the hook ran exactly once.
		verify(orgEvent).afterDeleteSysOrg(any());
	}

	@Test
	void keepsOrgNamesPerLanguage() throws Exception {
		var name = orgNames.getSysOrgTlByOrgId(org("n", "", "ORG"), "en");
		// The only "en" row is the one excluded, so no other row has that language.
		assertFalse(orgNames.isExistLanguageCode("en", name.getId(), name.getOrgId()));
	}

	@Test
	void keepsGroupRecords() {
		SysGroup group = new SysGroup();
		groups.insertSysGroup(group);
		// The link is inserted whether or not user "x" exists.
		groups.insertUserGroupByIDs(group.getId(), "x");
		groups.deleteSysGroupById(group.getId());
		// Deleting the group also removes its one membership, firing the delete hook once.
		verify(groupEvent).afterDeleteSysGroupUser(any());
		assertNull(groups.getSysGroupById(group.getId()));
	}

	@Test
	void editsGroupsOnThePage() throws Exception {
		SysGroupDTO dto = new SysGroupDTO();
		dto.setGroupName("B");
		groups.insertOrUpdateSysGroupsJSP(List.of(dto), EN);
		// save put the new group id into the DTO, and the name row points at it.
		assertEquals(dto.getId(), groups.getSysGroupTlByGroupName("B", EN).getSysGroupId());
	}

	@Test
	void searchesGroups() {
		// The doubled quote stores the group code q'.
		jdbc.sql("insert into sys_group values ('q', 'q''')").update();
		// The quote is bound as a parameter, so exactly one group matches.
		assertEquals(1, groups.getPageList(new Paging<>(), Map.of("groupCode", "q'")).getTotalCount());
	}

	@Test
	void findsGroupsGrantedAResource() {
		// The statements run in one call, granting resource r to group a.
		jdbc.sql("insert into sys_group (id) values ('a'); insert into sys_accesscontrol values ('r', 'G', 'a')").update();
		assertEquals(1, groups.getSysGroupByResourceIdFromAccesscontrol("r", "G").size());
	}

	@Test
	void keepsMembers() {
		jdbc.sql("insert into sys_user (id) values ('m')").update();
		groups.insertUserGroupByIDs("g", "m");
		var users = groups.getSysUserListByGroupIdAndPage(new Paging<>(), Map.of("groupId", "g")).getResult();
		// m is already in g, so it is skipped and returned.
		assertEquals("m", groups.insertUserGroup(users, "g"));
	}
}

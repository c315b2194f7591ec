/*
 * Runnable walk-through. It seeds two users, builds an org with one department under it and prints
 * that department list. It then creates a group, links both users to it and prints the group's
 * first page of members.
 */
package ixrano.platform6.modules.system.sysorguser;

import ixrano.platform6.api.sysuser.dto.SysOrgVo;
import ixrano.platform6.core.dao.Paging;
import ixrano.platform6.modules.system.sysorguser.sysgroup.domain.SysGroup;
import ixrano.platform6.modules.system.sysorguser.sysgroup.service.SysGroupService;
import ixrano.platform6.modules.system.sysorguser.sysorg.service.SysOrgService;

import java.util.Map;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.simple.JdbcClient;

public class SysOrgUserExample {

	public static void main(String[] args) throws Exception {
		var context = new AnnotationConfigApplicationContext(SysOrgUserConfig.class);
		// The member query reads sys_user, so users must exist before they can be listed.
		context.getBean(JdbcClient.class).sql("insert into sys_user (id) values ('ann'), ('bob')").update();
		var orgs = context.getBean(SysOrgService.class);
		Map<String, Object> extra = Map.of("languageCode", "en");
		// Insert returns the stored row as a map; its "id" is the UUID generated for the new org.
		var orgId = (String) orgs.insert(new SysOrgVo(null, "HQ", "HQ", "", "ORG", null), extra).get("id");
		orgs.insert(new SysOrgVo(null, "IT", "IT", orgId, "DEPT", null), extra);
		// The "id" key names the parent whose departments are listed, so this prints the IT row.
		System.out.println(orgs.getDeptInOrgNodes(Map.of("id", orgId), extra));
		var groups = context.getBean(SysGroupService.class);
		var group = new SysGroup();
		// The insert sets a new id on the group object, and the next line reads that id.
		groups.insertSysGroup(group);
		groups.insertUserGroupByIDs(group.getId(), "ann,bob");
		// A fresh Paging asks for page 1 with 10 rows.
		System.out.println(groups.getSysUserListByGroupIdAndPage(new Paging<>(), Map.of("groupId", group.getId())).getResult());
	}
}

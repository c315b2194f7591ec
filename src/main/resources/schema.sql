create table sys_group (id varchar, group_code varchar);
create table sys_group_tl (id varchar, sys_group_id varchar, language_code varchar, group_name varchar);
create table sys_user (id varchar, user_name varchar, dept_id varchar, valid_flag varchar);
create table sys_user_group (id varchar, user_id varchar, group_id varchar);
create table sys_org (id varchar, org_code varchar, parent_id varchar, org_type varchar, valid_flag varchar);
create table sys_org_tl (id varchar, org_id varchar, language_code varchar, org_name varchar);
create table sys_accesscontrol (resource_id varchar, user_type varchar, user_id varchar);

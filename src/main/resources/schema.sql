create table token (token varchar primary key, user_id bigint, label varchar);
create table parent (id bigint primary key, user_id bigint, student_id varchar);
create table worker (id bigint primary key, user_id bigint);
